/*
 * Defines long-valued compression options and registers a name-to-value table for them with the
 * shared Enum base when the class initializes.
 */
package com.aspose.drawing.internal.tiff4;

/**
 * Compression options
 */
public final class CompressionOption extends com.aspose.drawing.system.Enum
{
	/**
	 * No compression
	 */
	public static final long none = 0xffffffffL;
	/**
	 * Default compression
	 */
	public static final long defaultMode = 0;
	/**
	 * Uncompressed mode
	 */
	public static final long uncompressed = 2;
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			// Long.class matches the long fields: none is 0xffffffffL, which is above the largest
			// int, so Integer could not hold it.
			super(CompressionOption.class, Long.class);
			addConstant("None", none);
			addConstant("Default", defaultMode);
			addConstant("Uncompressed", uncompressed);
		}
	}

	private CompressionOption()
	{
	}
}
