package com.aspose.drawing.internal.tiff4;

/**
 * Format of the samples
 */
public final class SampleFormat extends com.aspose.drawing.system.Enum
{
	/**
	 * Unsigned integer data
	 */
	public static final int unsignedInt = 1;
	/**
	 * Signed integer data
	 */
	public static final int signedInt = 2;
	/**
	 * Floating point IEEE format
	 */
	public static final int ieeeFp = 3; // Floating point IEEE format
	/**
	 * Untyped data
	 */
	public static final int voidFormat = 4; // Untyped data
	/**
	 * Complex signed int
	 */
	public static final int complexInt = 5; // Complex signed int
	/**
	 * Complex floating point IEEE
	 */
	public static final int complexIeeeFp = 6; // Complex floating point IEEE
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(SampleFormat.class, Integer.class);
			// Registered names Uint, Int and Void differ from the fields unsignedInt, signedInt
			// and voidFormat; name-based lookups see the registered ones.
			addConstant("Uint", 1);
			addConstant("Int", 2);
			addConstant("IeeeFp", 3);
			addConstant("Void", 4);
			// Complex formats hold two parts per sample, real and imaginary.
			addConstant("ComplexInt", 5);
			addConstant("ComplexIeeeFp", 6);
		}
	}

	private SampleFormat()
	{
	}
}
