/*
 * Defines dithering method constants numbered one to three and registers their display names with
 * the shared Enum base during class initialization.
 */
package com.aspose.drawing.internal.tiff4;

/**
 * Dithering method
 */
public final class DitheringMethod extends com.aspose.drawing.system.Enum
{
	/**
	 * No dithering method
	 */
	public static final int noDithering = 1;
	/**
	 * Half tone dithering method
	 */
	public static final int halfTone = 2;
	/**
	 * Error diffuse dithering method
	 */
	public static final int errorDiffuse = 3;
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(DitheringMethod.class, Integer.class);
			// Registered names start with a capital letter, unlike the field names, so these
			// strings are what the name table holds.
			addConstant("NoDithering", 1);
			addConstant("HalfTone", 2);
			addConstant("ErrorDiffuse", 3);
		}
	}

	private DitheringMethod()
	{
	}
}
