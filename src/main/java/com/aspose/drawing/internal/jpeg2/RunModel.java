package com.aspose.drawing.internal.jpeg2;

/**
 * The statistics of one run-interruption context of the JPEG-LS coder. Type 0 codes a sample
 * whose neighbours above and to the left differ, type 1 one whose neighbours are equal.
 */
public class RunModel
{
	private final int interruptionType;
	private final int reset;
	private int a;
	private int n;
	private int negativeCount;

	public RunModel(int initialA, int interruptionType, int reset)
	{
		this.a = initialA;
		this.interruptionType = interruptionType;
		this.reset = reset;
		this.n = 1;
		this.negativeCount = 0;
	}

	public int getInterruptionType()
	{
		return this.interruptionType;
	}

	/**
	 * The smallest k with N * 2^k >= A + (N / 2) * type.
	 */
	public int getGolombCode()
	{
		int temp = this.a + (this.n >> 1) * this.interruptionType;
		int test = this.n;
		int k = 0;
		while (test < temp)
		{
			test <<= 1;
			k++;
		}

		return k;
	}

	/**
	 * The error of a mapped value (already increased by the type).
	 */
	public int computeErrorValue(int temp, int k)
	{
		boolean map = (temp & 1) != 0;
		int errorAbs = (temp + (map ? 1 : 0)) / 2;
		if ((k != 0 || 2 * this.negativeCount >= this.n) == map)
		{
			return -errorAbs;
		}

		return errorAbs;
	}

	/**
	 * Whether an error is mapped to the odd value of its pair.
	 */
	public boolean computeMap(int errorValue, int k)
	{
		if (k == 0 && errorValue > 0 && 2 * this.negativeCount < this.n)
		{
			return true;
		}

		if (errorValue < 0 && 2 * this.negativeCount >= this.n)
		{
			return true;
		}

		return errorValue < 0 && k != 0;
	}

	public void updateVariables(int errorValue, int mappedError)
	{
		if (errorValue < 0)
		{
			this.negativeCount++;
		}

		this.a += (mappedError + 1 - this.interruptionType) >> 1;

		if (this.n == this.reset)
		{
			this.a >>= 1;
			this.n >>= 1;
			this.negativeCount >>= 1;
		}

		this.n++;
	}
}
