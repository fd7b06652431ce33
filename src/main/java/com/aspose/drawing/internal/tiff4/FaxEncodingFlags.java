/*
 * Defines Group 3 fax encoding flags, marks the class with FlagsAttribute and registers them
 * through a FlaggedEnum table; values 1, 2 and 4 each use a separate bit.
 */
package com.aspose.drawing.internal.tiff4;

import com.aspose.drawing.internal.uri.FlagsAttribute;

/**
 * Fax group3 encoding flags
 */
@FlagsAttribute
public final class FaxEncodingFlags extends com.aspose.drawing.system.Enum
{
	/**
	 * 1D Encoding (default)
	 */
	public static final long encoding1D = 0;
	/**
	 * 2D Encoding
	 */
	public static final long encoding2D = 1;
	/**
	 * Turns on uncompressed mode
	 */
	public static final long uncompressed = 2;
	/**
	 * FillBits encoding
	 */
	public static final long fillBits = 4;
	
	static
	{
		com.aspose.drawing.system.Enum.register(new FlaggedConstants());
	}
	
	private static final class FlaggedConstants extends FlaggedEnum
	{
		FlaggedConstants() 
		{
			super(FaxEncodingFlags.class, Long.class);
			// encoding1D is zero, so it is what remains when no bit is set; for example 2D with
			// fill bits is 1 | 4 = 5.
			addConstant("Encoding1D", encoding1D);
			addConstant("Encoding2D", encoding2D);
			addConstant("Uncompressed", uncompressed);
			addConstant("FillBits", fillBits);
		}
	}

	private FaxEncodingFlags()
	{
	}
}
