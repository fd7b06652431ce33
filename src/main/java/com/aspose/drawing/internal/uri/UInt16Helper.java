/*
 * Static helpers that treat a Java int as an unsigned 16-bit value, covering comparison, equality,
 * range validation, parsing and formatting. The methods that range-check an int do it through
 * checkRange before any other work, so anything outside 0 to 65535 raises OverflowException.
 * Parsing is handed to UInt16Parser and formatting to IntegerFormatter, which gets the current
 * NumberFormatInfo when no provider is given.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.OverflowException;
import com.aspose.drawing.internal.arrays4.TypeMarker;
import com.aspose.drawing.internal.globalization.NumberFormatInfo;
import com.aspose.drawing.internal.numbers.UInt16Parser;
import com.aspose.drawing.internal.numbers.IntegerFormatter;

@TypeMarker
public final class UInt16Helper {

    private UInt16Helper() {
        //utility class
    }

    /**
     * Bounds are inclusive: 65535 and 0 pass, while 65536 or -1 throw OverflowException.
     */
    private static void checkRange(final int value) {
        if (value > MaxValue || value < MinValue) {
            throw new OverflowException();
        }
    }

    /**
     * Only the first argument is range-checked. A null second argument sorts below any value, so
     * the result is 1. A boxed type other than Integer or Short throws ArgumentException instead
     * of giving a result.
     */
    public static int compare(int object, Object value) {
        checkRange(object);
        if (value == null) {
            return 1;
        }

        int valueCode;
        if ((value.getClass() == Integer.class) || (value.getClass() == Short.class))
            valueCode = ShortConverter.toUInt16(value);
        else
            throw new ArgumentException("Object must be of type Int16");


        if (object < valueCode)
            return -1;
        if (object > valueCode)
            return 1;
        return 0;
    }

    public static int compare(int object, final int value) {
        checkRange(object);
        checkRange(value);

        if (object < value)
            return -1;
        if (object > value)
            return 1;
        return 0;
    }

    /**
     * Mirrors compare(int, Object), but answers false instead of throwing for null or for a boxed
     * type other than Integer or Short.
     */
    public static boolean areEqual(int object, Object value) {
        checkRange(object);
        if (value == null)
            return false;

        int valueCode;
        if ((value.getClass() == Integer.class) || (value.getClass() == Short.class))
            valueCode = ShortConverter.toUInt16(value);
        else
            return false;

        return (object == valueCode);
    }

    public static boolean areEqual(int obj, final int value) {
        checkRange(obj);
        checkRange(value);
        return (obj == value);
    }

    // Summary:
    //     Represents the greatest possible value of System.UInt16. This field is constant.
    public static final int MaxValue = 65535;
    //
    // Summary:
    //     Represents the smallest possible value of System.UInt16. This field is constant.
    public static final int MinValue = 0;


    /**
     * Returns its argument unchanged once it is within 0 to 65535, so it can wrap an expression
     * inline.
     */
    public static int validate(final int value){
        checkRange(value);
        return value;
    }

    public static int getMaxDigits() {
        return 8;
    }

    public static int parse(String s) {

        return UInt16Parser.parse(s);
    }

    public static int parse(String s, int style) {
        return UInt16Parser.parse(s, style);
    }

    public static int parse(String s, FormatProvider provider) {

        return UInt16Parser.parse(s, provider);
    }

    public static int parse(String s, int style, FormatProvider provider) {
        return UInt16Parser.parse(s, style, provider);
    }

    /**
     * Any exception from parsing, of whatever type, is swallowed: result[0] is set to 0 and false
     * is returned, so callers cannot tell a format failure from an overflow.
     */
    public static boolean tryParse(String s, int style, FormatProvider provider, int[] result) {
        try {
            result[0] =parse(s, style, provider);
            return true;
        } catch (Exception e) {
            result[0] = 0;
            return false;
        }
    }

    public static boolean tryParse(String s, int[] result)
    {
        return UInt16Helper.tryParse(s, (7), NumberFormatInfo.getCurrentInfo(), result);
    }


    /**
     * The range check runs first, so 70000 throws OverflowException and nothing is formatted.
     */
    public static String format(int value) {
        checkRange(value);
        return IntegerFormatter.format((String)null, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String format(int value, FormatProvider formatProvider) {
        checkRange(value);
        return IntegerFormatter.format((String)null, value, formatProvider);
    }

    public static String format(int value, String format) {
        checkRange(value);
        return IntegerFormatter.format(format, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String format(int value, String format, FormatProvider formatProvider) {
        checkRange(value);
        return IntegerFormatter.format(format, value, formatProvider);
    }

}
