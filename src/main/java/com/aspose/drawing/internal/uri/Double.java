package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeMarker;
import com.aspose.drawing.internal.formatting.DoubleParser;
import com.aspose.drawing.internal.formatting.NumberFormatter;
import com.aspose.drawing.internal.globalization.NumberFormatInfo;

/**
 * Represents a double-precision floating-point number.
 * 
 */
@TypeMarker
public class Double
{
	/**
	 * Represents the smallest positive <see cref="double"/> value that is
     * greater than zero.
	 */
    public final static double epsilon = java.lang.Double.MIN_VALUE;

	/**
	 * Represents the largest possible value of
	 * <see cref="double"/>.
	 */
	public final static double maxValue = java.lang.Double.MAX_VALUE;

	/**
	 * Represents the smallest possible value of
	 * <see cref="double"/>.
	 */
    public final static double minValue = -java.lang.Double.MAX_VALUE;

	/**
	 * Represents the not a number value.
	 */
	public final static double nan = java.lang.Double.NaN;

	/**
	 * Represents negative infinity.
	 */
	public final static double negativeInfinity = java.lang.Double.NEGATIVE_INFINITY;
	
	/**
	 * Represents positive infinity.
	 */
	public final static double positiveInfinity = java.lang.Double.POSITIVE_INFINITY;
	
	/**
	 * Compares two
	 * <see cref="double"/>
	 * values for sort ordering.
	 * <p>
	 * <p />A return value less than zero indicates that
	 * <code>
	 * x</code>
	 * is less than
	 * <code>
	 * y</code>
	 * .
	 * <p />A return value of zero indicates that they are equal.
	 * <p />A return value greater than zero indicates that
	 * <code>
	 * x</code>
	 * is greater than
	 * <code>
	 * y</code>
	 * .
	 * @param x First double.
	 * @param y Second double.
	 */
	public static int compare(double x, double y)	
	{
        // Same order as Single.compare: NaN equals NaN and sorts below everything, including
        // negative infinity.
        if (isPositiveInfinity(x) && isPositiveInfinity(y)) return 0;
        if (isNegativeInfinity(x) && isNegativeInfinity(y)) return 0;
        if (isNaN(y)) return isNaN(x) ? 0 : 1;
        else if (isNaN(x)) return -1; 
        // 0.0 and -0.0 compare equal here, unlike java.lang.Double.compare.
        if (x > y) return 1;
        if (x < y) return -1;
        return 0;
	}

    public static int compareTo(double x, Object value) 
    {
        if (value == null) return 1;
        // Only an exact java.lang.Double box is accepted; a Float or other box throws.
        if (value.getClass() != java.lang.Double.class)
        {
        	throw new ArgumentException("Value is not a System.Double");
        }

        double d = ((java.lang.Double) value).doubleValue();
        if (isPositiveInfinity(x) && isPositiveInfinity(d)) return 0;
        if (isNegativeInfinity(x) && isNegativeInfinity(d)) return 0;
        if (isNaN(d)) return isNaN(x) ? 0 : 1;
        else if (isNaN(x)) return -1;
        if (x > d) return 1;
        if (x < d) return -1;
        return 0;
    }

    public static boolean isEqual(double x, double y)
    {
        // == is false for NaN, so NaN is matched separately; 0.0 and -0.0 are equal.
        return ((y == x) || (isNaN(y) && isNaN(x))); 
    }

    public static boolean isEqualTo(double x, Object value)
    {
        // A mismatched box type is simply unequal here, where compareTo throws.
        if (value == null || value.getClass() != java.lang.Double.class) return false;
        return isEqual(x, ((java.lang.Double) value).doubleValue());
    }
	
	/**
	 * Returns a value indicating whether the specified number evaluates to
     * positive or negative infinity.
	 * @param d A double-precision floating-point number.
	 * @return true if <code>
     * d</code>
	 * evaluates to
     * <see cref="double.positiveInfinity"/> or <see cref="double.negativeInfinity"/>
	 * ; otherwise, false.
	 */
	public static boolean isInfinity(double d)
	{
		// NaN counts as neither infinity.
		return (d == positiveInfinity) || (d == negativeInfinity);
	}

    public static int getHashCode(double value)
    {
        return toBits(value);
    }

    public static int toBits(double value)
    {
        long l = java.lang.Double.doubleToLongBits(value);
        // XORs the high and low halves of the bits; 1.0 has bits 0x3FF0000000000000 and gives
        // 0x3FF00000.
        return (int)(l ^ (l >>> 32));
    }

    public static int typeCode()
    {
        return 14;
    }
    
	/**
	 * Returns a value indicating whether the specified number evaluates to
	 * not a number.
	 * @param d A double-precision floating-point number.
	 * @return true if the value of the <paramref name="d"/>
	 * parameter evaluates to
	 * <see cref="Double.nan"/>
	 * ; otherwise, false.
	 */
    public static boolean isNaN(double d)
    {
        return java.lang.Double.isNaN(d);
    }

    public static boolean isNegativeInfinity(double d)
    {
        return d == negativeInfinity;
    }

    public static boolean isPositiveInfinity(double d)
    {
        return d == positiveInfinity;
    }

    public static double parse(String s)
    {
    	return DoubleParser.parse(s);
    }
    
    public static double parse(String s, FormatProvider info)
    {
    	return DoubleParser.parse(s, info);
    }
    
    public static double parse(String s, int style)
    {
    	return DoubleParser.parse(s, style);
    }

    public static double parse(String s, int style, FormatProvider info)
    {
    	return DoubleParser.parse(s, style, info);
    }
    
    public static String toGeneralString(double d)
    {
    	// Uses the "G" format with the current culture.
    	return NumberFormatter.format("G", d, NumberFormatInfo.getCurrentInfo());
    }
    
    public static String format(double d, FormatProvider provider)
    {
    	// The provider is resolved through NumberFormatInfo.getInstance before formatting.
    	return NumberFormatter.format(null, d, NumberFormatInfo.getInstance(provider));
    }
    
    public static String format(double d, String format)
    {
    	return NumberFormatter.format(format, d, NumberFormatInfo.getCurrentInfo());
    }
    
    public static String format(double d, String format, FormatProvider info)
    {
    	// Same resolution; a null format string falls to the formatter's default.
    	return NumberFormatter.format(format, d, NumberFormatInfo.getInstance(info));
    }
    
    public static boolean tryParse(String s, int style, FormatProvider info,
	        double[] result) {
	    try {
	        // Any exception counts as failure. result needs at least one element, or the write in
	        // the catch throws as well.
	        result[0] = Double.parse(s, style, info);
	        return true;
	    } catch (Exception e) {
	        // On failure the output is reset to 0 rather than left as it was.
	        result[0] = 0;
	        return false;
	    }
	}

    public static boolean tryParse(String s, double[] result)
    {
    	return tryParse(s, 231, NumberFormatInfo.getCurrentInfo(), result);
    }
}
