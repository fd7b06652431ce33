package com.aspose.drawing.internal.tiff4;

/**
 * Resolution unit: the measurement unit of resolution values.
 */
public final class ResolutionUnit extends com.aspose.drawing.system.Enum
{
	/**
	 * no meaningful units
	 */
	public static final int none = 1; // no meaningful units
	/**
	 * english
	 */
	public static final int inch = 2; // english
	/**
	 * metric
	 */
	public static final int centimeter = 3; // metric
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(ResolutionUnit.class, Integer.class);
			// Starts at 1. With None the resolutions carry no units; with Inch, an x resolution of
			// 300 means 300 pixels per inch.
			addConstant("None", 1);
			addConstant("Inch", 2);
			addConstant("Centimeter", 3);
		}
	}

	private ResolutionUnit()
	{
	}
}
