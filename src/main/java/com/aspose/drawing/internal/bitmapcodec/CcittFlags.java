/*
 * CCITT option flags registered by name with the shared Enum registry at class load; the three
 * real flags are distinct powers of two, so they can be OR-ed together and tested with a mask,
 * while UNKNOWN is -1.
 */
package com.aspose.drawing.internal.bitmapcodec;

final class CcittFlags extends com.aspose.drawing.system.Enum
{
	public static final int UNKNOWN = -1;

	public static final int ENCODING_2D = 1;

	public static final int UNCOMPRESSED = 2;

	public static final int FILL_BITS = 4;

	private CcittFlags()
	{
	}

	private static final class CcittFlagValues extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		CcittFlagValues()
		{
			super(CcittFlags.class, Integer.class);
			addConstant("Unknown", UNKNOWN);
			addConstant("Encoding2D", ENCODING_2D);
			addConstant("Uncompressed", UNCOMPRESSED);
			addConstant("Fillbits", FILL_BITS);
		}
	}

	static
	{
		com.aspose.drawing.system.Enum.register(new CcittFlagValues());
	}
}
