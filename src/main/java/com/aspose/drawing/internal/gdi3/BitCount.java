package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

/**
 * Bits per pixel of a device independent bitmap. 0 means the format is given by a JPEG or PNG
 * stream; any other count has no registered name and is rejected by the bitmap header readers.
 */
public final class BitCount extends Enum
{
	private BitCount()
	{
	}
	public static final int BiBitCount0 = 0x0000;
	public static final int BiBitCount1 = 0x0001;
	public static final int BiBitCount2 = 0x0004;
	public static final int BiBitCount3 = 0x0008;
	public static final int BiBitCount4 = 0x0010;
	public static final int BiBitCount5 = 0x0018;
	public static final int BiBitCount6 = 0x0020;
	static
	{
		Enum.register(new BitCountValues());
	}

	private static final class BitCountValues extends Enum.SimpleEnum
	{
		BitCountValues()
		{
			super(BitCount.class, Integer.class);
			addConstant("BI_BITCOUNT_0", BiBitCount0);
			addConstant("BI_BITCOUNT_1", BiBitCount1);
			addConstant("BI_BITCOUNT_2", BiBitCount2);
			addConstant("BI_BITCOUNT_3", BiBitCount3);
			addConstant("BI_BITCOUNT_4", BiBitCount4);
			addConstant("BI_BITCOUNT_5", BiBitCount5);
			addConstant("BI_BITCOUNT_6", BiBitCount6);
		}
	}
}
