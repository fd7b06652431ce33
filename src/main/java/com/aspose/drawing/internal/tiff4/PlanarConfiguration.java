package com.aspose.drawing.internal.tiff4;

/**
 * How the components of each pixel are stored
 */
public final class PlanarConfiguration extends com.aspose.drawing.system.Enum
{
	/**
	 * Single image plane
	 */
	public static final int contiguous = 1; // Single image plane
	/**
	 * Separated components
	 */
	public static final int separate = 2; // Separated components
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(PlanarConfiguration.class, Integer.class);
			// Contiguous stores a pixel's samples together, as RGBRGB; Separate stores each
			// component in its own plane, as RRR GGG BBB.
			addConstant("Contiguous", 1);
			addConstant("Separate", 2);
		}
	}

	private PlanarConfiguration()
	{
	}
}
