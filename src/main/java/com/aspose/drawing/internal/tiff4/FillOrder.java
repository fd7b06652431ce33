package com.aspose.drawing.internal.tiff4;

/**
 * Fill order: bit order of the data within a byte.
 */
public final class FillOrder extends com.aspose.drawing.system.Enum
{
	/**
	 * Default order
	 */
	public static final int msb2Lsb = 1; // Default order
	/**
	 * Reversed order
	 */
	public static final int lsb2Msb = 2; // Reversed order
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(FillOrder.class, Integer.class);
			// Values start at 1; 0 is not a member, so a zero field holds no valid fill order.
			addConstant("Msb2Lsb", 1);
			addConstant("Lsb2Msb", 2);
		}
	}

	private FillOrder()
	{
	}
}
