/*
 * Defines integer constants for the alpha modes, zero through two, and when the class initializes
 * it registers a table pairing each display name with its value with the shared Enum base.
 */
package com.aspose.drawing.internal.tiff4;

/**
 * Alpha mode
 */
public final class AlphaMode extends com.aspose.drawing.system.Enum
{
	/**
	 * Unspecified
	 */
	public static final int unspecified = 0;
	/**
	 * Associated
	 */
	public static final int associated = 1;
	/**
	 * Unassociated
	 */
	public static final int unassociated = 2;
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(AlphaMode.class, Integer.class);
			addConstant("Unspecified", unspecified);
			addConstant("Associated", associated);
			addConstant("Unassociated", unassociated);
		}
	}

	/**
	 * The private constructor keeps the class from being instantiated, so the constants are used
	 * only as plain ints.
	 */
	private AlphaMode()
	{
	}
}
