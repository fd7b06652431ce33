/*
 * Integer codes for how pixel color is stored (RGB, indexed or grayscale), registered by name with
 * the shared Enum registry when the class loads; the private constructor keeps the class from
 * being instantiated elsewhere.
 */
package com.aspose.drawing.internal.bitmapcodec;

public final class ColorType extends com.aspose.drawing.system.Enum
{
	public static final int RGB = 0;

	public static final int INDEXED = 1;

	public static final int GRAYSCALE = 2;

	private ColorType()
	{
	}

	private static final class ColorTypeValues extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		ColorTypeValues()
		{
			super(ColorType.class, Integer.class);
			addConstant("Rgb", RGB);
			addConstant("Indexed", INDEXED);
			addConstant("GrayScale", GRAYSCALE);
		}
	}

	static
	{
		com.aspose.drawing.system.Enum.register(new ColorTypeValues());
	}
}
