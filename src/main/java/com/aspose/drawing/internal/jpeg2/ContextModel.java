package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.errors.JpegDataException;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * The statistics of one regular-mode context of the JPEG-LS coder: the sum of absolute errors A,
 * the bias B, the prediction correction C and the count N. They pick the Golomb parameter of the
 * context and correct its predictions.
 */
public class ContextModel
{
	private static final int MIN_C = -128;
	private static final int MAX_C = 127;

	private int a;
	private int b;
	private int c;
	private int n;

	/**
	 * A starts at the given value, B and C at 0 and N at 1.
	 */
	public ContextModel(int initialA)
	{
		this.a = initialA;
		this.b = 0;
		this.c = 0;
		this.n = 1;
	}

	/**
	 * The prediction correction of the context.
	 */
	public int getC()
	{
		return this.c;
	}

	/**
	 * The smallest k with N * 2^k >= A.
	 */
	public int getGolombCode()
	{
		int k = 0;
		while ((this.n << k) < this.a && k < 32)
		{
			k++;
		}

		return k;
	}

	/**
	 * -1 when k is 0 and the bias is negative enough (2B + N - 1 < 0), otherwise 0; the coded
	 * error is XORed with it.
	 */
	public int getErrorCorrection(int k)
	{
		if (k != 0)
		{
			return 0;
		}

		return BitUtils.signMask(2 * this.b + this.n - 1);
	}

	/**
	 * Adds an error to the statistics, halving them when N reaches reset, and moves C by one
	 * step when the bias leaves -N .. 0.
	 */
	public void updateVariables(int errorValue, int near, int reset)
	{
		int newA = this.a + MathUtil.abs(errorValue);
		int newB = this.b + errorValue * (2 * near + 1);
		if (newA >= 65536 * 256 || MathUtil.abs(newB) >= 65536 * 256)
		{
			throw new JpegDataException("Invalid JPEG-LS compressed data.");
		}

		if (this.n == reset)
		{
			this.a = newA >> 1;
			this.b = newB >> 1;
			this.n = this.n >> 1;
		}
		else
		{
			this.a = newA;
			this.b = newB;
		}

		this.n++;

		if (this.b + this.n <= 0)
		{
			this.b += this.n;
			if (this.b <= -this.n)
			{
				this.b = -this.n + 1;
			}

			if (this.c > MIN_C)
			{
				this.c--;
			}
		}
		else if (this.b > 0)
		{
			this.b -= this.n;
			if (this.b > 0)
			{
				this.b = 0;
			}

			if (this.c < MAX_C)
			{
				this.c++;
			}
		}
	}
}
