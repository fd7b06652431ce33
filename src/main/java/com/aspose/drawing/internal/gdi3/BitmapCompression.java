/*
 * Holds long bitmap-compression codes and registers each under an upper-case BI_ name, with Long
 * as the value type.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class BitmapCompression extends Enum
{
	private BitmapCompression()
	{
	}
	public static final long BiRgb = 0;
	public static final long BiRle8 = 1;
	public static final long BiRle4 = 2;
	public static final long BiBitfields = 3;
	public static final long BiJpeg = 4;
	public static final long BiPng = 5;
	/**
	 * No constant has a value from 6 to 10, so such a code has no name here.
	 */
	public static final long BiCmyk = 11;
	public static final long BiCmykRle8 = 12;
	public static final long BiCmykRle4 = 13;
	/**
	 * Reads of these compile-time constants are inlined and do not initialize the class, so this
	 * block runs only on some other initialization.
	 */
	static
	{
		Enum.register(new BitmapCompressionValues());
	}

	private static final class BitmapCompressionValues extends Enum.SimpleEnum
	{
		BitmapCompressionValues()
		{
			super(BitmapCompression.class, Long.class);
			addConstant("BI_RGB", BiRgb);
			addConstant("BI_RLE8", BiRle8);
			addConstant("BI_RLE4", BiRle4);
			addConstant("BI_BITFIELDS", BiBitfields);
			addConstant("BI_JPEG", BiJpeg);
			addConstant("BI_PNG", BiPng);
			addConstant("BI_CMYK", BiCmyk);
			addConstant("BI_CMYKRLE8", BiCmykRle8);
			addConstant("BI_CMYKRLE4", BiCmykRle4);
		}
	}
}
