/*
 * Treats plain long values as unsigned 64-bit numbers without wrapping them in UInt64. Comparison
 * widens both sides to BigInteger, while equality and hashing use the raw bits. Parsing goes to
 * NumberParser and formatting to NumberFormatter.formatUnsigned. The Object overloads accept only
 * boxed Long arguments.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.OverflowException;
import com.aspose.drawing.internal.arrays4.TypeMarker;
import com.aspose.drawing.internal.globalization.NumberFormatInfo;
import com.aspose.drawing.internal.numbers.NumberFormatter;
import com.aspose.drawing.internal.numbers.NumberParser;

import java.math.BigInteger;

@TypeMarker
public final class UInt64Helper
{
    /* Largest unsigned 64-bit value. */
    public static final long MAX_VALUE = 0xFFFFFFFFFFFFFFFFL;

    /* Smallest unsigned 64-bit value. */
    public static final long MIN_VALUE = 0x0000000000000000L;

    /* Compares two values as unsigned 64-bit numbers. */
    public static int compare(long left, long right)
    {
        // Widening both values to non-negative BigIntegers lets the ordinary compareTo give
        // unsigned order, so -1L, which is 2^64-1, compares above 0.
        return UInt64Helper.toBigInteger(left).compareTo(UInt64Helper.toBigInteger(right));
    }

    public static int compareToObject(long currentValue, Object value)
    {
        // A null argument ranks below every value, so the result is 1.
        if (value == null)
        {
            return 1;
        }
        // Exact class test: only a boxed Long passes, and an Integer or any other Number throws
        // ArgumentException.
        if (value.getClass() != Long.class)
        {
            throw new ArgumentException("Object must be of type Int64");
        }
        return UInt64Helper.compare(currentValue, ShortConverter.toInt64(value));
    }

    public static boolean areEqual(long value1, long value2)
    {
        return value1 == value2;
    }

    public static boolean isEqualToObject(long currentValue, Object obj)
    {
        // Unlike compareToObject, anything other than a non-null Long counts as unequal instead of
        // raising an error.
        if (obj == null || obj.getClass() != Long.class)
        {
            return false;
        }
        long otherValue = ShortConverter.toInt64(obj);
        return otherValue == currentValue;
    }

    /* Returns the hash code of the value. */
    public static int hashOf(long value)
    {
        // The arithmetic shift changes only bits that the int cast drops, so the result equals
        // Long.hashCode and UInt64.hashCode for the same bits.
        return (int)(value) ^ (int)(value >> 32);
    }

    public static int getWidth()
    {
        return 12;
    }

    /* Parses the string with the given style and provider; returns false instead of throwing on failure. */
    public static boolean tryParse(String s, int style, FormatProvider provider, long[] result)
    {
        // result[0] is written only on success; both the library Exception type and
        // OverflowException become false.
        try
        {
            result[0] = UInt64Helper.parse(s, style, provider);
            return true;
        }
        catch (com.aspose.drawing.internal.Exceptions.Exception e)
        {
            return false;
        }
        catch (OverflowException e)
        {
            return false;
        }
    }

    /* Parses the string with the current number format; returns false instead of throwing on failure. */
    public static boolean tryParse(String s, long[] result)
    {
        // Uses the current culture's number format.
        return UInt64Helper.tryParse(s, 7, NumberFormatInfo.getCurrentInfo(), result);
    }

    public static long parse(String s, int radix, FormatProvider provider) {
        return NumberParser.parse(s, radix, provider);
    }

    public static long parse(String s, FormatProvider provider) {
        return NumberParser.parse(s, provider);
    }

    public static long parse(String s, int radix) {
        return NumberParser.parse(s, radix);
    }

    public static long parse(String s) {
        return NumberParser.parse(s);
    }

    public static String toStringValue(long instance) {
        // These formatters hand the long to NumberFormatter.formatUnsigned; the provider overloads
        // pass the provider on as given.
        return NumberFormatter.formatUnsigned(null, instance, NumberFormatInfo.getCurrentInfo());
    }

    public static String formatWithProvider(long instance, FormatProvider provider) {
        return NumberFormatter.formatUnsigned(null, instance, provider);
    }

    public static String formatWithPattern(long instance, String format) {
        return NumberFormatter.formatUnsigned(format, instance, NumberFormatInfo.getCurrentInfo());
    }

    public static String formatWithPatternAndProvider(long instance, String format, FormatProvider provider) {
        return NumberFormatter.formatUnsigned(format, instance, provider);
    }

    public static BigInteger toBigInteger(long x) {
        BigInteger result;
        if (x >= 0) {
            result = BigInteger.valueOf(x);
        } else {
            // For a negative x, Long.MIN_VALUE - x is the negated value of x's low 63 bits, so abs
            // recovers them and the result is 2^63 plus those bits. For -1, that is 2^63 +
            // (2^63-1) = 2^64-1.
            result = BigInteger.valueOf((long) Long.MAX_VALUE).add((BigInteger.ONE)).add(BigInteger.valueOf((long) Long.MIN_VALUE - x).abs());
        }
        return result;
    }

    private UInt64Helper() {
    }
}
