/*
 * Static helpers for float values: ordering and equality that treat NaN as equal to itself,
 * bit-level hashing, parsing through SingleParser, and formatting through NumberFormatter.
 * Comparison orders NaN below every other value, negative infinity included, and matches boxed
 * values only when their class is exactly Float. The tryParse overloads catch any parse exception,
 * write 0 to result[0] and return false.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeMarker;
import com.aspose.drawing.internal.formatting.NumberFormatter;
import com.aspose.drawing.internal.formatting.SingleParser;
import com.aspose.drawing.internal.globalization.NumberFormatInfo;

@TypeMarker
public final class Single
{
	/**
	 * minValue is the most negative finite float, not the smallest positive one; that is epsilon,
	 * about 1.4e-45.
	 */
	public final static float minValue		= -Float.MAX_VALUE;
	public final static float epsilon		= Float.MIN_VALUE;
    public final static float maxValue      = Float.MAX_VALUE;
    public final static float positiveInfinity = Float.POSITIVE_INFINITY;
    public final static float negativeInfinity = Float.NEGATIVE_INFINITY;
    public final static float nan              = Float.NaN;

    public static int compare(float x, float y)
    {
        if (isPositiveInfinity(x) && isPositiveInfinity(y)) return 0;
        if (isNegativeInfinity(x) && isNegativeInfinity(y)) return 0;
        // NaN is handled before the relational tests because every comparison with NaN is false;
        // for example, compare(NaN, -Infinity) passes this test with y not NaN, then x is NaN and
        // the result is -1.
        if (isNaN(y)) return isNaN(x) ? 0 : 1;
        else if (isNaN(x)) return -1;
        if (x > y) return 1;
        if (x < y) return -1;
        return 0;
    }

    public static int compareTo(float x, Object value)
    {
        // A null argument sorts below every float, so the result is 1.
        if (value == null) return 1;
        if (value.getClass() != Float.class)
        {
            throw new ArgumentException("Value is not a System.Single");
        }

        float y = ((Float) value).floatValue();
        if (isPositiveInfinity(x) && isPositiveInfinity(y)) return 0;
        if (isNegativeInfinity(x) && isNegativeInfinity(y)) return 0;
        if (isNaN(y)) return isNaN(x) ? 0 : 1;
        else if (isNaN(x)) return -1;
        if (x > y) return 1;
        if (x < y) return -1;
        return 0;
    }

    public static boolean isEqual(float x, float y)
    {
        // The NaN clause makes isEqual(NaN, NaN) true where == alone gives false; 0 and -0 are
        // still equal through ==.
        return ((y == x) || (isNaN(y) && isNaN(x)));
    }

    public static boolean isEqualTo(float x, Object value)
    {
        if (value == null || value.getClass() != Float.class) return false;
        return isEqual(x, ((Float) value).floatValue());
    }

    public static int toBits(float value)
    {
        // floatToIntBits gives every NaN the same bit pattern, so all NaN inputs produce one int.
        return Float.floatToIntBits(value);
    }

	public static int typeCode()
	{
		return 13;
	}
	
	public static boolean isInfinity(float num)
	{
		return (num == positiveInfinity) || (num == negativeInfinity);
	}

	public static boolean isNaN(float num)
	{
		// The float widens to double, and NaN stays NaN, so this gives the same answer as
		// Float.isNaN.
		return java.lang.Double.isNaN(num);
	}

	public static boolean isNegativeInfinity(float num)
	{
		return num == negativeInfinity;
	}

	public static boolean isPositiveInfinity(float num)
	{
		return num == positiveInfinity;
	}
	
	public static float parse(String s)
	{
		return SingleParser.parse(s);
	}

    public static float parse(String s, FormatProvider info)
    {
    	return SingleParser.parse(s, info);
    }

    public static float parse(String s, int style)
    {
    	return SingleParser.parse(s, style);
    }

    public static float parse(String s, int style, FormatProvider info)
    {
    	return SingleParser.parse(s, style, info);
    }
    
    /** Tells whether two values are equal; NaN equals NaN. */
    public static boolean areEqual(float x, float y)
    {
        // x != x holds only for NaN, which is how NaN is detected here without calling isNaN.
        return x == y || (x != x && y != y);
    }

    /** The hash code of the value, as {@link #hash(float)}. */
    public static int getHashCode(float f)
    {
        return hash(f);
    }

    /** The hash code of the value: its bits, with 0 and -0 alike. */
    public static int hash(float f)
    {
        // -0f == 0f is true even though their bits differ, so this test is what sends both zeros
        // to 0.
        return f == 0f ? 0 : Float.floatToIntBits(f);
    }

    /** The general text of the value, as {@link #toGeneralString(float)}. */
    public static String toString(float f)
    {
        return toGeneralString(f);
    }

    /** The general text of the value, as {@link #toGeneralString(float)}. */
    public static String format(float f)
    {
        return toGeneralString(f);
    }

    public static String toGeneralString(float f)
    {
    	return NumberFormatter.format("G", f, NumberFormatInfo.getCurrentInfo());
    }

    public static String format(float f, FormatProvider providerInfo)
    {
    	return NumberFormatter.format(null, f, NumberFormatInfo.getInstance(providerInfo));
    }

    public static String format(float f, String format)
    {
    	return NumberFormatter.format(format, f, NumberFormatInfo.getCurrentInfo());
    }

    public static String format(float f, String format, FormatProvider providerInfo)
    {
    	return NumberFormatter.format(format, f, NumberFormatInfo.getInstance(providerInfo));
    }
    
    public static boolean tryParse(String s, int style, FormatProvider info,
	        float[] result) {
	    try {
	        result[0] = Single.parse(s, style, info);
	        return true;
	    } catch (Exception e) {
	        // Zeroing result[0] on failure means the slot never keeps a value from before the
	        // call.
	        result[0] = 0;
	        return false;
	    }
	}

    public static boolean tryParse(String s, float[] result)
    {
    	return tryParse(s, 231, NumberFormatInfo.getCurrentInfo(), result);
    }
}
