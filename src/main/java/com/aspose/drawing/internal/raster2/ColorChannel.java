/*
 * Integer constants 0 to 3 for the cyan, magenta, yellow and black channels, registered with the
 * enum system under the names C, M, Y and K when the class loads; the private constructor prevents
 * instances.
 */
package com.aspose.drawing.internal.raster2;

public final class ColorChannel extends com.aspose.drawing.system.Enum
{
	public static final int CYAN = 0;

	public static final int MAGENTA = 1;

	public static final int YELLOW = 2;

	public static final int BLACK = 3;

	private static final class ColorChannelRegistration extends SimpleEnum
	{
		ColorChannelRegistration()
		{
			super(ColorChannel.class, Integer.class);
			addConstant("C", CYAN);
			addConstant("M", MAGENTA);
			addConstant("Y", YELLOW);
			addConstant("K", BLACK);
		}
	}

	static
	{
		register(new ColorChannelRegistration());
	}

	private ColorChannel()
	{
	}
}
