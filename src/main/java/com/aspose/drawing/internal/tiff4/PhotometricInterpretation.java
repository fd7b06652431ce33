package com.aspose.drawing.internal.tiff4;

/**
 * How the pixels are formatted
 */
public final class PhotometricInterpretation extends com.aspose.drawing.system.Enum
{
	/**
	 * Minimum value is white
	 */
	public static final int minIsWhite = 0;
	/**
	 * Minimum value is black
	 */
	public static final int minIsBlack = 1;
	/**
	 * RGB color
	 */
	public static final int rgb = 2; // RGB color
	/**
	 * use palette
	 */
	public static final int palette = 3; // use palette
	/**
	 * mask
	 */
	public static final int mask = 4; // mask
	/**
	 * separated
	 */
	public static final int separated = 5; // separated
	/**
	 * YCbCr
	 */
	public static final int ycbcr = 6; // YCbCr
	/**
	 * CIE L*a*b*
	 */
	public static final int cielab = 8; // CIE L*a*b*
	/**
	 * ICC*Lab
	 */
	public static final int icclab = 9; // ICC*Lab
	/**
	 * ITU*Lab
	 */
	public static final int itulab = 10; // ITU*Lab
	/**
	 * LogL and LogLuv sit far above the 0 to 10 range, and 7 is skipped, so the codes cannot serve
	 * as an array index.
	 */
	public static final int logl = 32844;
	public static final int logluv = 32845;
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(PhotometricInterpretation.class, Integer.class);
			// MinIsWhite is 0 and MinIsBlack 1: with 8-bit gray samples, 0 is white under the
			// first and black under the second.
			addConstant("MinIsWhite", 0);
			addConstant("MinIsBlack", 1);
			addConstant("Rgb", 2);
			addConstant("Palette", 3);
			addConstant("Mask", 4);
			addConstant("Separated", 5);
			addConstant("Ycbcr", 6);
			addConstant("Cielab", 8);
			addConstant("Icclab", 9);
			addConstant("Itulab", 10);
			addConstant("Logl", 32844);
			addConstant("Logluv", 32845);
		}
	}

	private PhotometricInterpretation()
	{
	}
}
