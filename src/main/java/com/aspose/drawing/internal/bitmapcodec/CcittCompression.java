/*
 * Integer codes for CCITT compression variants; the static block registers each name with the
 * shared Enum registry when the class loads, and the private constructor keeps the class from
 * being instantiated elsewhere.
 */
package com.aspose.drawing.internal.bitmapcodec;

public final class CcittCompression extends com.aspose.drawing.system.Enum
{
	public static final int CCITT_RLE = 2;

	public static final int CCITT_FAX3 = 3;

	/**
	 * Shares value 3 with CCITT_FAX3, so both names are registered for that code.
	 */
	public static final int CCITT_TIFF4 = 3;

	public static final int CCITT_FAX4 = 4;

	/**
	 * Shares value 4 with CCITT_FAX4.
	 */
	public static final int CCITT_TIFF6 = 4;

	public static final int CCITT_RLE_W = 32771;

	private CcittCompression()
	{
	}

	private static final class CcittCompressionValues extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		CcittCompressionValues()
		{
			super(CcittCompression.class, Integer.class);
			addConstant("CcittRle", CCITT_RLE);
			addConstant("CcittFax3", CCITT_FAX3);
			addConstant("CcittTiff4", CCITT_TIFF4);
			addConstant("CcittFax4", CCITT_FAX4);
			addConstant("CcittTiff6", CCITT_TIFF6);
			addConstant("CcittRleW", CCITT_RLE_W);
		}
	}

	static
	{
		com.aspose.drawing.system.Enum.register(new CcittCompressionValues());
	}
}
