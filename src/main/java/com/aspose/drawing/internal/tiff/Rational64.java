/*
 * Stores a fraction as a long numerator and denominator, and approximates double or float values
 * with the same stepping search as Rational. The parts are printed and hashed through their low 32
 * bits.
 */
package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.math.MathUtils;
import com.aspose.drawing.internal.uri.Double;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.UInt32Helper;

/**
 * Represents 64-bit rational number POD.
 */
public class Rational64
{
    /**
     * Default tolerance used by the one-argument approximate overloads.
     */
    public static final double EPSILON = 1e-6;

	private long numerator;
	private long denominator;

	public Rational64()
	{ }

	public Rational64(long value)
	{
		this.numerator = value;
		this.denominator = 1L;
	}

	public Rational64(long numerator, long denominator)
	{
		this.numerator = numerator;
		this.denominator = denominator;
	}

    /**
	 * Approximates the value by a fraction within the given tolerance.
	 */
	public static Rational64 approximate(double value, double epsilon)
	{
		long n = 1L;
		long d = 1L;

		// The masks keep only the low 32 bits of n and d, which both start at 1, so the first
		// trial value is 1.0; later trials divide the full long values.
		double r0 = (double)(n & 0xFFFFFFFFL) / (double)(d & 0xFFFFFFFFL);

		while (MathUtil.abs(r0 - value) > epsilon)
		{
			if (r0 < value)
				n++;
			else
			{
				d++;
				// After an overshoot the numerator is recomputed for the new denominator; for 0.5
				// the first overshoot gives d = 2 and n from 1.0, so the result is 1/2.
				n = MathUtils.toLongFromDouble(value * d);
			}
			r0 = (double)n / d;
		}

		return new Rational64(n, d);
	}

	public static Rational64 approximate(double value)
	{
		return approximate(value, EPSILON);
	}

    /**
	 * Approximates the value by a fraction within the given tolerance.
	 */
	public static Rational64 approximateFloat(float value, double epsilon)
	{
		long n = 1L;
		long d = 1L;

		double r0 = (double)(n & 0xFFFFFFFFL) / (double)(d & 0xFFFFFFFFL);

		while (MathUtil.abs(r0 - value) > epsilon)
		{
			if (r0 < value)
				n++;
			else
			{
				d++;
				n = MathUtils.toLongFromFloat(value * d);
			}
			r0 = (double)n / d;
		}

		return new Rational64(n, d);
	}

	public static Rational64 approximateFloat(float value)
	{
		return approximateFloat(value, EPSILON);
	}


	public long getDenominator()
	{
		return this.denominator;
	}

	public long getNumerator()
	{
		return this.numerator;
	}

	public float toFloat()
	{
		return (float)this.numerator / (float)this.denominator;
	}


	/**
	 * Same computation as toFloat; toString formats through this one.
	 */
	public float toFloatValue()
	{
		return (float)this.numerator / (float)this.denominator;
	}


	@Override
	public String toString()
	{
		return StringFormatter.concat(new Object[]{Double.format(this.toFloatValue(), "F2"), " (", UInt32Helper.format(this.numerator), "/", UInt32Helper.format(this.denominator), Character.valueOf(')')});
	}


	@Override
	public boolean equals(Object obj)
	{
        if (obj == this)
            return true;

        if (!(obj instanceof Rational64))
            return false;

        Rational64 that = (Rational64) obj;
        return that.numerator == this.numerator
                && that.denominator == this.denominator;
	}


	@Override
	public int hashCode()
	{
		// & binds tighter than ^, so the low 32 bits of each part are XORed; equals compares the
		// full longs, so equal objects hash alike (3/2 gives 1).
		return (int)(this.numerator & 0xFFFFFFFFL ^ this.denominator & 0xFFFFFFFFL);
	}
}
