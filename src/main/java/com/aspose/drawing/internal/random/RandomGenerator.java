package com.aspose.drawing.internal.random;

/**
 * A source of pseudo-random numbers.
 */
public class RandomGenerator extends java.util.Random
{
	private RandomGenerator()
	{
	}

	/**
	 * A generator seeded from the clock.
	 */
	public static RandomGenerator create()
	{
		return new RandomGenerator();
	}
}
