/*
 * Stores a fraction as an int numerator and denominator, and can build one from a double or float
 * by searching for a close fraction. The approximate methods raise the numerator while the trial
 * value is too small. Otherwise they move to the next denominator and recompute the numerator from
 * it. Conversions and formatting divide the stored pair as it is, without reducing it.
 */
package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.math.MathUtils;
import com.aspose.drawing.internal.uri.Double;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

/// Holds a single Rational Numerator & Denominator instance.
public class Rational {

	/**
	 * Default tolerance passed by the one-argument approximate and approximateFloat overloads.
	 */
	public static final double EPSILON = 1e-6;
	private int denominator;
	public Rational()
	{
		this.denominator = 0;
		this.numerator = 0;
	}

	private int numerator;
	public Rational(int value)
	{
		numerator = value;
		denominator = 1;
	}

	/**
	 * Example 2.5: the trials go 1/1, 2/1, then 3/1, which overshoots, so d becomes 2 and n is set
	 * from 2.5*2 to 5, giving 5/2 with a difference of zero.
	 */
	public static Rational approximate(double value, double epsilon)
	{
		int n = 1;
		int d = 1;

		double r0 = (double)n / (double)d;

		while (MathUtil.abs(r0 - value) > epsilon)
		{
			if (r0 < value)
				++n;
			else
			{
				++d;
				n = MathUtils.toIntFromDouble(value * d);
			}
			r0 = (double)n / (double)d;
		}

		return new Rational(n, d);
	}

	public static Rational approximate(double value)
	{
		return approximate(value, EPSILON);
	}

	public static Rational approximateFloat(float value, double epsilon)
	{
		int n = 1;
		int d = 1;

		double r0 = (double)n / (double)d;

		while (MathUtil.abs(r0 - value) > epsilon)
		{
			if (r0 < value)
				++n;
			else
			{
				++d;
				n = MathUtils.toIntFromFloat(value * d);
			}
			r0 = (double)n / (double)d;
		}

		return new Rational(n, d);
	}

	public static Rational approximateFloat(float value)
	{
		return approximateFloat(value, EPSILON);
	}

	public Rational(int numerator, int denominator)
	{
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public int getDenominator()
	{
		return this.denominator;
	}

	public int getNumerator()
	{
		return this.numerator;
	}

	/// Converts a rational to floating point.
	public float toFloat()
	{
		return (float)this.numerator / this.denominator;
	}

	/// Converts a rational to double precision floating point.
	public double toDouble()
	{
		return (double)this.numerator / this.denominator;
	}

	/// Converts this instance into a friendly string.
	@Override
	public String toString()
	{
		return StringFormatter.concat(new Object[]{Double.format(this.toDouble(), "F2"), " (", NumberFormatter.formatInt(this.numerator), "/", NumberFormatter.formatInt(this.denominator), Character.valueOf(')')});
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;

		if (!(obj instanceof Rational))
			return false;

		Rational that = (Rational) obj;
		// Compares the stored pair exactly, so 1/2 and 2/4 are not equal; hashCode XORs the same
		// two fields and so stays consistent with this (1/2 hashes to 3).
		return that.numerator == this.numerator && that.denominator == this.denominator;
	}

	@Override
	public int hashCode()
	{
		return this.numerator ^ this.denominator;
	}
}
