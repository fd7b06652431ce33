/*
 * Lists int mapping-mode codes 1 to 8 and registers them under MM_ names as a simple enum when the
 * class initializes.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class MapMode extends Enum
{
	private MapMode()
	{
	}
	/**
	 * Numbering starts at 1, so 0 has no constant; Isotropic and Anisotropic, 7 and 8, follow Text
	 * through Twips.
	 */
	public static final int Text = 1;
	public static final int LoMetric = 2;
	public static final int HiMetric = 3;
	public static final int LoEnglish = 4;
	public static final int HiEnglish = 5;
	public static final int Twips = 6;
	public static final int Isotropic = 7;
	public static final int Anisotropic = 8;
	static
	{
		Enum.register(new MapModeValues());
	}

	private static final class MapModeValues extends Enum.SimpleEnum
	{
		MapModeValues()
		{
			super(MapMode.class, Integer.class);
			addConstant("MM_TEXT", Text);
			addConstant("MM_LOMETRIC", LoMetric);
			addConstant("MM_HIMETRIC", HiMetric);
			addConstant("MM_LOENGLISH", LoEnglish);
			addConstant("MM_HIENGLISH", HiEnglish);
			addConstant("MM_TWIPS", Twips);
			addConstant("MM_ISOTROPIC", Isotropic);
			addConstant("MM_ANISOTROPIC", Anisotropic);
		}
	}
}
