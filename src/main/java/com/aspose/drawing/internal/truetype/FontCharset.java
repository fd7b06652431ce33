/*
 * Defines integer font character-set codes as constants and registers them, under display names,
 * with the shared Enum registry when the class is initialized.
 */
package com.aspose.drawing.internal.truetype;

/**
 *
 * Character set values of a font.
*/
public final class FontCharset extends com.aspose.drawing.system.Enum
{
	/**
	 * ANSI_CHARSET
	*/
	public static final int ANSI = 0;

	/**
	 * DEFAULT_CHARSET
	*/
	public static final int DEFAULT = 1;

	/**
	 * SYMBOL_CHARSET
	*/
	public static final int SYMBOL = 2;

	/**
	 * SHIFTJIS_CHARSET
	*/
	public static final int SHIFT_JIS = 128;

	/**
	 * HANGEUL_CHARSET
	*/
	public static final int HANGEUL = 129;

	/**
	 * HANGUL_CHARSET
	*/
	public static final int HANGUL = 129;

	/**
	 * GB2312_CHARSET
	*/
	public static final int GB2312 = 134;

	/**
	 * CHINESEBIG5_CHARSET
	*/
	public static final int CHINESE_BIG5 = 136;

	/**
	 * GREEK_CHARSET
	*/
	public static final int GREEK = 161;

	/**
	 * TURKISH_CHARSET
	*/
	public static final int TURKISH = 162;

	/**
	 * HEBREW_CHARSET
	*/
	public static final int HEBREW = 177;

	/**
	 * ARABIC_CHARSET
	*/
	public static final int ARABIC = 178;

	/**
	 * BALTIC_CHARSET
	*/
	public static final int BALTIC = 186;

	/**
	 * RUSSIAN_CHARSET
	*/
	public static final int RUSSIAN = 204;

	/**
	 * THAI_CHARSET
	*/
	public static final int THAI = 222;

	/**
	 * EASTEUROPE_CHARSET
	*/
	public static final int EAST_EUROPE = 238;

	/**
	 * OEM_FONTS
	*/
	public static final int OEM = 255;

	/**
	 * JOHAB_CHARSET
	*/
	public static final int JOHAB = 130;

	/**
	 * VIETNAMESE_CHARSET
	*/
	public static final int VIETNAMESE = 163;

	/**
	 * MAC_CHARSET
	*/
	public static final int MAC = 77;

	/**
	 * The int fields are compile-time constants, so reading them does not initialize the class;
	 * this registration runs only when something else triggers class initialization.
	 */
	static
	{
		com.aspose.drawing.system.Enum.register(new FontCharsetValues());
	}

	/**
	 * Private so no instances exist; the values are used as plain ints.
	 */
	private FontCharset()
	{
	}

	private static final class FontCharsetValues extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		FontCharsetValues()
		{
			// Binds the name table to FontCharset and declares its values as Integer.
			super(FontCharset.class, Integer.class);
			// The registered strings, such as ShiftJIS or ChineseBig5, differ from the Java field
			// names, and it is these strings that the registry stores.
			addConstant("ANSI", FontCharset.ANSI);
			addConstant("Default", FontCharset.DEFAULT);
			addConstant("Symbol", FontCharset.SYMBOL);
			addConstant("ShiftJIS", FontCharset.SHIFT_JIS);
			// Hangeul and Hangul both map to 129, so a lookup from that value to a name cannot
			// tell the two apart.
			addConstant("Hangeul", FontCharset.HANGEUL);
			addConstant("Hangul", FontCharset.HANGUL);
			addConstant("GB2312", FontCharset.GB2312);
			addConstant("ChineseBig5", FontCharset.CHINESE_BIG5);
			addConstant("Greek", FontCharset.GREEK);
			addConstant("Turkish", FontCharset.TURKISH);
			addConstant("Hebrew", FontCharset.HEBREW);
			addConstant("Arabic", FontCharset.ARABIC);
			addConstant("Baltic", FontCharset.BALTIC);
			addConstant("Russian", FontCharset.RUSSIAN);
			addConstant("Thai", FontCharset.THAI);
			addConstant("EastEurope", FontCharset.EAST_EUROPE);
			addConstant("OEM", FontCharset.OEM);
			addConstant("Johab", FontCharset.JOHAB);
			addConstant("Vietnamese", FontCharset.VIETNAMESE);
			addConstant("Mac", FontCharset.MAC);
		}

	}
}
