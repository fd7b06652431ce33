/*
 * Holds byte font-family codes 0 to 5 and registers them under FF_ names with Byte as the value
 * type.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class FontFamily2 extends Enum
{
	private FontFamily2()
	{
	}
	public static final byte DontCare = 0;
	public static final byte Roman = 1;
	public static final byte Swiss = 2;
	public static final byte Modern = 3;
	public static final byte Script = 4;
	public static final byte Decorative = 5;
	static
	{
		Enum.register(new FontFamilyValues());
	}

	/**
	 * Although named FontFamilyValues, its super call ties these names to FontFamily2.class, the
	 * type the values belong to.
	 */
	private static final class FontFamilyValues extends Enum.SimpleEnum
	{
		FontFamilyValues()
		{
			super(FontFamily2.class, Byte.class);
			addConstant("FF_DONTCARE", DontCare);
			addConstant("FF_ROMAN", Roman);
			addConstant("FF_SWISS", Swiss);
			addConstant("FF_MODERN", Modern);
			addConstant("FF_SCRIPT", Script);
			addConstant("FF_DECORATIVE", Decorative);
		}
	}
}
