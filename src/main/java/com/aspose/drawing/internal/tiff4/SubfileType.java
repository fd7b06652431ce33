/*
 * Defines long-valued subfile type constants and registers a name table for them with the shared
 * Enum base, using Long.class to match the field type.
 */
package com.aspose.drawing.internal.tiff4;

/**
 * type of image
 */
public final class SubfileType extends com.aspose.drawing.system.Enum
{
	/**
	 * Default
	 */
	public static final long fileTypeDefault = 0;
	/**
	 * Reduced resolution version
	 */
	public static final long fileTypeReducedImage = 1;
	/**
	 * One page of many
	 */
	public static final long fileTypePage = 2;
	/**
	 * Transparency mask
	 */
	public static final long fileTypeMask = 4;
	/**
	 * Last item handled
	 */
	public static final long fileTypeLast = 5;
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(SubfileType.class, Long.class);
			// Values 1, 2 and 4 each occupy one bit, while fileTypeLast is 5, which is not a power
			// of two and equals 1 | 4.
			addConstant("FileTypeDefault", fileTypeDefault);
			addConstant("FileTypeReducedImage", fileTypeReducedImage);
			addConstant("FileTypePage", fileTypePage);
			addConstant("FileTypeMask", fileTypeMask);
			addConstant("FileTypeLast", fileTypeLast);
		}
	}

	private SubfileType()
	{
	}
}
