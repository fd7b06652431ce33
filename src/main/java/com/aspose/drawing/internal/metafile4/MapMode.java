/*
 * Mapping-mode codes 1 through 9, from TEXT to DPI, kept as int constants and registered with Enum
 * under their names by the static initializer. No code uses 0, so a zero value matches none of
 * these names.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class MapMode extends Enum
{
	private MapMode() {}

	public static final int TEXT = 1;
	public static final int LO_METRIC = 2;
	public static final int HI_METRIC = 3;
	public static final int LO_ENGLISH = 4;
	public static final int HI_ENGLISH = 5;
	public static final int TWIPS = 6;
	public static final int ISOTROPIC = 7;
	public static final int ANISOTROPIC = 8;
	public static final int DPI = 9;

	static
	{
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.SimpleEnum
	{
		Constants()
		{
			super(MapMode.class, Integer.class);

			addConstant("Text", TEXT);
			addConstant("LoMetric", LO_METRIC);
			addConstant("HiMetric", HI_METRIC);
			addConstant("LoEnglish", LO_ENGLISH);
			addConstant("HiEnglish", HI_ENGLISH);
			addConstant("Twips", TWIPS);
			addConstant("Isotropic", ISOTROPIC);
			addConstant("Anisotropic", ANISOTROPIC);
			addConstant("Dpi", DPI);
		}
	}
}
