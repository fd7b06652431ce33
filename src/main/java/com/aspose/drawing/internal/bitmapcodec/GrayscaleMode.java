package com.aspose.drawing.internal.bitmapcodec;

/**
 * Integer enum numbered from 0, with NONE as the default. Constants are registered by display name
 * when the class loads.
 */
public final class GrayscaleMode extends com.aspose.drawing.system.Enum
{
	/** The original color picture is saved (default). */
	public static final int NONE = 0;

	/** The picture is converted into a grayscale. */
	public static final int GRAYSCALE = 1;

	/** The picture is converted into a black and white. */
	public static final int BLACK_AND_WHITE = 2;

	private GrayscaleMode()
	{
	}

	private static final class GrayscaleModeValues extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		GrayscaleModeValues()
		{
			super(GrayscaleMode.class, Integer.class);
			addConstant("None", NONE);
			addConstant("Grayscale", GRAYSCALE);
			addConstant("BlackAndWhite", BLACK_AND_WHITE);
		}
	}

	static
	{
		com.aspose.drawing.system.Enum.register(new GrayscaleModeValues());
	}
}
