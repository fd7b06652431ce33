/*
 * Defines integer codes for JPEG colour types and registers their display names with the shared
 * Enum base when the class initializes.
 */
package com.aspose.drawing.internal.tiff4;

/**
 * Jpeg color type
 */
public final class JpegColorType extends com.aspose.drawing.system.Enum
{
	/**
	 * Unknown color
	 */
	public static final int unknown = 0;
	/**
	 * Baseline black/white
	 */
	public static final int baselineBilevel = 1;
	/**
	 * Baseline grayscale
	 */
	public static final int baselineGrayscale = 2;
	/**
	 * Baseline palette-color
	 */
	public static final int baselinePaletteColor = 3;
	/**
	 * Baseline full-color
	 */
	public static final int baselineRgbFullColor = 4;
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(JpegColorType.class, Integer.class);
			// Zero stands for an unknown colour, and the baseline kinds run from 1 to 4 in the
			// order bilevel, grayscale, palette, full colour.
			addConstant("Unknown", 0);
			addConstant("BaselineBilevel", 1);
			addConstant("BaselineGrayscale", 2);
			addConstant("BaselinePaletteColor", 3);
			addConstant("BaselineRgbFullColor", 4);
		}
	}

	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private JpegColorType()
	{
	}
}
