/*
 * Defines the image compression choices as int constants. A static initializer registers the same
 * name-to-value pairs with the Enum registry, so names and values can be looked up as an enum
 * type.
 */
package com.aspose.drawing.internal.pdfwriter;

public final class CompressionType extends com.aspose.drawing.system.Enum
{
	private static final class CompressionTypeInfo extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		CompressionTypeInfo()
		{
			super(CompressionType.class, Integer.class);
			// Each registered value must equal the int constant of the same name below, since
			// callers compare against those constants.
			this.addConstant("Auto", 0L);
			this.addConstant("None", 1L);
			this.addConstant("Rle", 2L);
			this.addConstant("Flate", 3L);
			this.addConstant("LzwBaselinePredictor", 4L);
			this.addConstant("LzwOptimizedPredictor", 5L);
			this.addConstant("Jpeg", 6L);
			this.addConstant("Ccitt3", 7L);
			this.addConstant("Ccitt4", 8L);
		}
	}

	public static final int AUTO = 0;

	public static final int NONE = 1;

	public static final int RLE = 2;

	public static final int FLATE = 3;

	public static final int LZW_BASELINE_PREDICTOR = 4;

	public static final int LZW_OPTIMIZED_PREDICTOR = 5;

	public static final int JPEG = 6;

	public static final int CCITT3 = 7;

	public static final int CCITT4 = 8;

	private CompressionType()
	{
	}

	static
	{
		com.aspose.drawing.system.Enum.register(new CompressionTypeInfo());
	}
}
