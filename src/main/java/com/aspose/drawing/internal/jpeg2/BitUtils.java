package com.aspose.drawing.internal.jpeg2;

public final class BitUtils
{
	/**
	 * 4 × 8 = 32 bits.
	 */
	public static final int BITS_PER_INT = 4 * Byte.SIZE;

	private BitUtils()
	{
	}

	/**
	 Returns 0xFFFFFFFF if x < 0 and otherwise 0.
	 */
	public static int signMask(int x)
	{
		// The arithmetic shift copies the sign bit into every position.
		return x >> 31;
	}

	/**
	 Returns 0xFFFFFFFF if x < 0 and 0x00000001 otherwise.
	 */
	public static int signOrOne(int x)
	{
		return (x >> 31) | 1;
	}
}
