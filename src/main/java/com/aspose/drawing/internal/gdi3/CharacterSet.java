/*
 * Collects byte character-set codes and registers them under _CHARSET names, with Byte as the
 * value type, once the class initializes.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class CharacterSet extends Enum
{
	private CharacterSet()
	{
	}
	public static final byte Ansi = 0;
	public static final byte Default = 1;
	public static final byte Symbol = (byte)2;
	/**
	 * Codes above 127 are cast to byte and so are stored as negative numbers: Mac stays 77, but
	 * ShiftJis holds -128 and Oem holds -1.
	 */
	public static final byte Mac = (byte)77;
	/**
	 * A byte read from data compares equal to these fields directly, but printing one or using it
	 * as an index needs v & 0xFF, which turns ShiftJis back into 128.
	 */
	public static final byte ShiftJis = (byte)128;
	public static final byte Hangul = (byte)129;
	public static final byte Johab = (byte)130;
	public static final byte Gb2312 = (byte)134;
	public static final byte ChineseBig5 = (byte)136;
	public static final byte Greek = (byte)161;
	public static final byte Turkish = (byte)162;
	public static final byte Vietnamese = (byte)163;
	public static final byte Hebrew = (byte)177;
	public static final byte Arabic = (byte)178;
	public static final byte Baltic = (byte)186;
	public static final byte Russian = (byte)204;
	public static final byte Thai = (byte)222;
	public static final byte EastEurope = (byte)238;
	public static final byte Oem = (byte)255;
	static
	{
		Enum.register(new CharacterSetValues());
	}

	private static final class CharacterSetValues extends Enum.SimpleEnum
	{
		CharacterSetValues()
		{
			// Byte.class matches the declared field type, so every value here, including the
			// negative ones, is handled as a signed byte.
			super(CharacterSet.class, Byte.class);
			addConstant("ANSI_CHARSET", Ansi);
			addConstant("DEFAULT_CHARSET", Default);
			addConstant("SYMBOL_CHARSET", Symbol);
			addConstant("MAC_CHARSET", Mac);
			addConstant("SHIFTJIS_CHARSET", ShiftJis);
			addConstant("HANGUL_CHARSET", Hangul);
			addConstant("JOHAB_CHARSET", Johab);
			addConstant("GB2312_CHARSET", Gb2312);
			addConstant("CHINESEBIG5_CHARSET", ChineseBig5);
			addConstant("GREEK_CHARSET", Greek);
			addConstant("TURKISH_CHARSET", Turkish);
			addConstant("VIETNAMESE_CHARSET", Vietnamese);
			addConstant("HEBREW_CHARSET", Hebrew);
			addConstant("ARABIC_CHARSET", Arabic);
			addConstant("BALTIC_CHARSET", Baltic);
			addConstant("RUSSIAN_CHARSET", Russian);
			addConstant("THAI_CHARSET", Thai);
			addConstant("EASTEUROPE_CHARSET", EastEurope);
			addConstant("OEM_CHARSET", Oem);
		}
	}
}
