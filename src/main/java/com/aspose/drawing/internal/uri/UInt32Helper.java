/*
 * Static helpers that treat a Java long as an unsigned 32-bit value, accepting 0 to 4294967295.
 * Comparison, equality and validate check the range first and throw OverflowException outside it.
 * Parsing goes to UInt32Parser, and formatting to IntegerFormatter, which gets the current
 * NumberFormatInfo when no provider is given.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.OverflowException;
import com.aspose.drawing.internal.arrays4.TypeMarker;
import com.aspose.drawing.internal.globalization.NumberFormatInfo;
import com.aspose.drawing.internal.numbers.IntegerFormatter;
import com.aspose.drawing.internal.numbers.UInt32Parser;

@TypeMarker
public final class UInt32Helper {
    // Summary:
    //     Represents the greatest possible value of System.UInt32. This field is constant.
    public static final long MaxValue = 4294967295l;
    //
    // Summary:
    //     Represents the smallest possible value of System.UInt32. This field is constant.
    public static final long MinValue = 0l;

    private UInt32Helper() {
//utility class
    }

    private static void checkRange(final long value) {
        if (value > MaxValue || value < MinValue) {
            throw new OverflowException();
        }
    }

    /**
     * Only the first argument is range-checked. Null yields 1, and Long or Integer values are
     * converted by ShortConverter.toUInt32 before comparing. Any other type throws
     * ArgumentException.
     */
    public static int compare(long object, Object value) {
        checkRange(object);
        if (value == null) {
            return 1;
        }

        long valueCode;

        if ((value.getClass() == Long.class) || (value.getClass() == Integer.class))
            valueCode = ShortConverter.toUInt32(value);
        else
            throw new ArgumentException("Object must be of type UInt32");

        if (object < valueCode)
            return -1;
        if (object > valueCode)
            return 1;
        return 0;
    }

    public static int compare(long object, final long value) {
        checkRange(object);
        checkRange(value);

        if (object < value)
            return -1;
        if (object > value)
            return 1;
        return 0;
    }

    /**
     * Follows the same type rules as compare(long, Object), but null or an unsupported type gives
     * false instead of an exception.
     */
    public static boolean areEqual(long object, Object value) {
        checkRange(object);
        if (value == null)
            return false;

        long valueCode;
        if ((value.getClass() == Long.class) || (value.getClass() == Integer.class))
            valueCode = ShortConverter.toUInt32(value);
        else
            return false;

        return (object == valueCode);
    }

    public static boolean areEqual(long obj, final long value) {
        checkRange(obj);
        checkRange(value);
        return (obj == value);
    }


    /**
     * The cast keeps only the low 32 bits, so values above Integer.MAX_VALUE come back negative:
     * 4294967295 returns -1 and 2147483648 returns Integer.MIN_VALUE.
     */
    public static int validate(final long value) {
        checkRange(value);
        return (int) value;
    }

    /**
     * Masking with 0xFFFFFFFFL reads the low 32 bits as unsigned, so -1 prints as 4294967295. No
     * range check is made, so a larger long loses its upper bits; for example, 4294967296 prints
     * 0.
     */
    public static String toString(long value) {
        return Long.toString(value & 0xFFFFFFFFL);
    }

    public static int getMaxDigits() {
        return 10;
    }

    /**
     * Only the library's Exception type and OverflowException are caught, so other runtime
     * exceptions propagate. On failure, result[0] keeps whatever it held before.
     */
    public static boolean tryParse(String s, int style, FormatProvider provider, long[] result) {
        try {
            result[0] = parse(s, style, provider);
        } catch (com.aspose.drawing.internal.Exceptions.Exception e) {
            return false;
        } catch (OverflowException e2) {
            return false;
        }
        return true;
    }

    public static boolean tryParse(String s, long[] result)
    {
        return UInt32Helper.tryParse(s, 7, NumberFormatInfo.getCurrentInfo(), result);
    }

    public static long parse(String s) {
        return UInt32Parser.parse(s);
    }

    public static long parse(String s, FormatProvider provider) {
        return UInt32Parser.parse(s, provider);
    }

    public static long parse(String s, int style) {
        return UInt32Parser.parse(s, style);
    }

    public static long parse(String s, int style, FormatProvider provider) {
        return UInt32Parser.parse(s, style, provider);
    }

    /**
     * These format overloads skip checkRange, so a value outside 0 to 4294967295 reaches
     * IntegerFormatter as it is.
     */
    public static String format(long value) {
        return IntegerFormatter.format((String)null, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String format(long value, FormatProvider formatProvider) {
        return IntegerFormatter.format((String)null, value, formatProvider);
    }

    public static String format(long value, String format) {
        return IntegerFormatter.format(format, value, NumberFormatInfo.getCurrentInfo());
    }
    public static String format(long value, String format, FormatProvider formatProvider) {
        return IntegerFormatter.format(format, value, formatProvider);
    }

}
