/*
 * Wraps a Java long and reads its 64 bits as an unsigned number, with arithmetic, comparison,
 * parsing and formatting built on that reading. Ordering works by flipping the sign bit before a
 * signed compare. Division and remainder split into cases by whether the dividend and the divisor
 * have the top bit set. Overflow checks in increment, decrement, add, subtract and multiply run
 * only while the shared static checkedMode flag is on; otherwise results wrap modulo 2^64.
 * parseUnsignedLong relies on per-radix limit tables that the static block fills once, and text
 * output goes through NumberFormatter or the digit-adding routine toUnsignedDecimalString.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.globalization.NumberFormatInfo;
import com.aspose.drawing.internal.numbers.NumberFormatter;
import com.aspose.drawing.internal.numbers.NumberParser;

public class UInt64 extends Number implements Comparable {
    /**
     * For each radix from 2 to 36, holds the unsigned quotient of 2^64-1 divided by that radix;
     * wouldOverflow compares the running value against it. For radix 10 it is 1844674407370955161.
     */
    private static final long[] maxQuotients = new long[(Character.MAX_RADIX + 1)];
    /**
     * Remainders of 2^64-1 divided by each radix, 5 for radix 10. If the running value equals the
     * quotient, any digit above this remainder pushes the result past 2^64-1.
     */
    private static final int[] maxRemainders = new int[(Character.MAX_RADIX + 1)];
    /**
     * Number of digits Long.MAX_VALUE has in each radix, 19 for radix 10; parseUnsignedLong starts
     * its overflow checks one digit before this length. Slots 0 and 1 stay zero because the loop
     * starts at radix 2.
     */
    private static final int[] digitCounts = new int[(Character.MAX_RADIX + 1)];

    // Per-radix limits used to detect overflow while parsing.
    static {
        for (int i = 2; i <= Character.MAX_RADIX; i++) {
            // Both limits come from this class's own divide and remainder, which take the branch
            // for a dividend with its top bit set and a small positive divisor.
            maxQuotients[i] = divide(new UInt64(0xffffffffffffffffL), new UInt64(i)).value;
            maxRemainders[i] = (int) (UInt64.remainder(new UInt64(0xffffffffffffffffL), new UInt64(i))).value;
            digitCounts[i] = Long.toString((long) Long.MAX_VALUE, i).length();
        }
    }

    /**
     * A single flag shared by every UInt64 operation; while true, arithmetic throws instead of
     * wrapping.
     */
    private static boolean checkedMode = false;

    public static boolean isCheckedMode() {
        return checkedMode;
    }

    public static void setCheckedMode(boolean value) {
        checkedMode = value;
    }

    private final long value;

    /**
     * Keeps the bits as given, so new UInt64(-1L) stands for 2^64-1.
     */
    public UInt64(long value) {
        this.value = value;
    }

    /**
     * The int is sign-extended to long, so new UInt64(-1) also holds 2^64-1, not 2^32-1.
     */
    public UInt64(int value) {
        this.value = value;
    }

    /**
     * A "0x" or "0X" prefix selects hexadecimal and drops one trailing "L", so "0xFFL" gives 255.
     * Any other text is read as bare decimal digits, and a sign, a space or empty text throws
     * OverflowException.
     */
    public UInt64(String value) {
        if (value.startsWith("0x") || value.startsWith("0X")) {
            String parseVal = value.substring(2);
            if (parseVal.endsWith("L"))
                parseVal = parseVal.substring(0, parseVal.length() - 1);

            this.value = parseUnsignedLong(parseVal, 16);
        } else
            this.value = parseUnsignedLong(value, 10);
    }

    public final static String MAX_VALUE_STRING = "18446744073709551615";

    @Override
    public byte byteValue() {
        // This narrowing cast, like those in shortValue and intValue, keeps only the low bits, so
        // 2^64-1 becomes (byte) -1.
        return (byte) (long) this.value;
    }

    @Override
    public short shortValue() {
        return (short) (long) this.value;
    }

    @Override
    public int intValue() {
        return (int) (long) this.value;
    }

    @Override
    public long longValue() {
        return this.value;
    }

    @Override
    public float floatValue() {
        // Converts by parsing the text that toString produces under the current number format,
        // rather than by casting the signed long.
        return Float.parseFloat(this.toString());
    }

    @Override
    public double doubleValue() {
        return java.lang.Double.parseDouble(this.toString());
    }

    public int compareWith(UInt64 value) {
        return compareUnsigned(this.value, value.value);
    }

    /**
     * Flipping the top bit maps unsigned order onto signed order. 2^64-1, stored as -1, becomes
     * Long.MAX_VALUE, and 1 becomes Long.MIN_VALUE+1, so 2^64-1 compares greater.
     */
    private static int compareUnsigned(long n1, long n2) {
        n1 = n1 ^ (1l << 63);
        n2 = n2 ^ (1l << 63);
        if (n1 < n2) return -1;
        if (n1 > n2) return 1;
        return 0;
    }

    public boolean isEqualTo(UInt64 value) {
        if (this == value)
            return true;

        if (ObjectUtils.referenceEquals(null, value))
            return false;

        if (ObjectUtils.referenceEquals(this, value))
            return true;

        // Equal bits mean equal unsigned values, so no sign handling is needed.
        return this.value == value.value;
    }

    @Override
    public boolean equals(Object value) {
        if (this == value)
            return true;
        if (!(value instanceof UInt64))
            return false;
        return this.isEqualTo((UInt64) value);
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 with the same formula as Long.hashCode, so a
        // value hashes like a Long with the same bits.
        return (int) (this.value ^ (this.value >>> 32));
    }

    public int getWidth() {
        return 12;
    }

    /**
     * Bypasses NumberFormatter and culture settings and yields plain decimal digits.
     */
    public static String toDecimalString(UInt64 value) {
        return toUnsignedDecimalString(value.longValue());
    }


    @Override
    public String toString() {
        return NumberFormatter.format(null, this, NumberFormatInfo.getCurrentInfo());
    }


    public String formatWithProvider(FormatProvider iFormatProvider) {
        return NumberFormatter.format(null, this, NumberFormatInfo.getInstance(iFormatProvider));
    }


    public String toString(String format) {
        return NumberFormatter.format(format, this, NumberFormatInfo.getCurrentInfo());
    }


    public String toString(String format, FormatProvider provider) {
        return NumberFormatter.format(format, this, NumberFormatInfo.getInstance(provider));
    }

    /**
     * True when one more digit would pass 2^64-1. A running value with its top bit set is already
     * above every quotient in the table. A value equal to the quotient overflows only if the digit
     * exceeds the remainder. For radix 10, after 1844674407370955161 the digit 5 is accepted and 6
     * is rejected.
     */
    private static boolean wouldOverflow(long currentVal, int digit, int radix) {
        return currentVal < 0
                || (currentVal >= maxQuotients[radix]
                ? (currentVal > maxQuotients[radix] || digit > maxRemainders[radix])
                : false);
    }

    // Parses an unsigned value written in the given radix.
    public static long parseUnsignedLong(String s, int radix) {
        // Empty text throws rather than returning zero.
        if (s.length() == 0)
            throw new com.aspose.drawing.internal.Exceptions.OverflowException("empty string");
        // Checks are skipped while the value stays shorter than Long.MAX_VALUE. For radix 10, any
        // 18 digits fit below 2^64, so the 19th digit onward is tested.
        int longDigitCount = digitCounts[radix] - 1;

        long current = 0;
        int currentVal;

        for (int i = 0; i < s.length(); i++) {
            currentVal = digitValue(s.charAt(i), radix);
            // Any character that is not a digit in the radix throws OverflowException, with the
            // whole input as the message.
            if (currentVal == -1)
                throw new com.aspose.drawing.internal.Exceptions.OverflowException(s);
            // The test runs before the multiply-add, so the wrap never happens; shorter inputs
            // cannot reach the limit.
            if (i >= longDigitCount && wouldOverflow(current, currentVal, radix))
                throw new com.aspose.drawing.internal.Exceptions.OverflowException("Too large for unsigned long: " + s);
            current = current * radix + currentVal;
        }
        return current;
    }

    // Digit value of a character in the given radix.
    private static int digitValue(char digit, int radix) {
        // The fast paths for radixes 8, 10 and 16 accept ASCII digits only. Other characters, and
        // every other radix, fall through to Character.digit, which also accepts non-ASCII digits
        // and returns -1 for a non-digit.
        if (radix == 8)
            if (digit >= '0' && digit <= '7')
                return digit - '0';
        if (radix == 10)
            if (digit >= '0' && digit <= '9')
                return digit - '0';
        if (radix == 16)
            if (digit >= '0' && digit <= '9')
                return digit - '0';
            else if (digit >= 'A' && digit <= 'F')
                return digit - 'A' + 10;
            else if (digit >= 'a' && digit <= 'f')
                return digit - 'a' + 10;
        return Character.digit(digit, radix);
    }

    /**
     * These parse overloads go through NumberParser and NumberFormatter.toUInt64; the String
     * constructor uses parseUnsignedLong instead.
     */
    public static UInt64 parse(String s) {
        return NumberFormatter.toUInt64(NumberParser.parse(s));
    }


    public static UInt64 parse(String s, int radix) {
        return NumberFormatter.toUInt64(NumberParser.parse(s, radix));
    }


    public static UInt64 parse(String s, FormatProvider provider) {
        return NumberFormatter.toUInt64(NumberParser.parse(s, provider));
    }


    public static UInt64 parse(String s, int radix, FormatProvider provider) {
        return NumberFormatter.toUInt64(NumberParser.parse(s, radix, provider));
    }


    public static boolean tryParse(String s, UInt64[] result) {
        return tryParse(s, 7, NumberFormatInfo.getCurrentInfo(), result);
    }

    /**
     * The int argument is passed on as parse's radix. result[0] is set only when parsing succeeds.
     * Exceptions of the library's Exception type become false, and other exceptions propagate.
     */
    public static boolean tryParse(String s, int style, FormatProvider provider, UInt64[] result) {
        try {
            result[0] = parse(s, style, provider);
            return true;
        } catch (com.aspose.drawing.internal.Exceptions.Exception e) {
            return false;
        }
    }

    public static UInt64 increment(UInt64 value) {
        // Only MAX_VALUE is above MAX_VALUE-1, so checked mode rejects exactly that input; in
        // unchecked mode 2^64-1 wraps to 0.
        if (checkedMode && isGreater(value, subtract(MAX_VALUE, ONE)))
            throw new com.aspose.drawing.internal.Exceptions.ArithmeticException("Overflow: op_Increment");
        return new UInt64(value.value + 1);
    }

    public static UInt64 decrement(UInt64 value) {
        // increment(0) yields 1, so checked mode rejects only 0; in unchecked mode 0 wraps to
        // 2^64-1.
        if (checkedMode && isLess(value, increment(new UInt64(0))))
            throw new com.aspose.drawing.internal.Exceptions.ArithmeticException("Overflow: op_Increment");
        return new UInt64(value.value - 1);
    }

    /**
     * The bitwise operations act on the raw bits, which read the same whether taken as signed or
     * unsigned.
     */
    public static UInt64 bitwiseNot(UInt64 value) {
        return new UInt64(~value.value);
    }

    public static UInt64 bitwiseAnd(UInt64 value1, UInt64 value2) {
        return new UInt64(value1.value & value2.value);
    }

    public static UInt64 bitwiseOr(UInt64 value1, UInt64 value2) {
        return new UInt64(value1.value | value2.value);
    }

    public static UInt64 bitwiseXor(UInt64 value1, UInt64 value2) {
        return new UInt64(value1.value ^ value2.value);
    }

    public static UInt64 add(UInt64 value1, UInt64 value2) {
        // A wrapped sum is smaller than the operands: 2^64-1 plus 1 gives 0, which is below both,
        // so checked mode throws. A zero operand cannot overflow, and the ZERO tests exclude that
        // case first.
        UInt64 result = new UInt64(value1.value + value2.value);
        if (checkedMode && isGreater(value1, ZERO) && isGreater(value2, ZERO) && (isLess(result, value1) || isLess(result, value2)))
            throw new com.aspose.drawing.internal.Exceptions.ArithmeticException("Owerflow: op_Addition");
        return result;
    }

    public static UInt64 subtract(UInt64 value1, UInt64 value2) {
        // Unsigned order decides underflow; in unchecked mode 0 minus 1 wraps to 2^64-1.
        if (checkedMode && isLess(value1, value2))
            throw new com.aspose.drawing.internal.Exceptions.ArithmeticException("Underflow: op_Subtraction");
        return new UInt64(value1.value - value2.value);
    }

    public static UInt64 multiply(UInt64 value1, UInt64 value2) {
        // Returning early for a zero operand also keeps the overflow check below from dividing by
        // zero.
        if (compareUnsigned(value1.value, ZERO.value) == 0 || compareUnsigned(value2.value, ZERO.value) == 0)
            return ZERO;

        long result = value1.value * value2.value;
        // If the product wrapped, dividing it back by value2 no longer gives value1. For example,
        // 2^32 times 2^32 wraps to 0, and 0 divided by 2^32 is 0, not 2^32. This division runs
        // even while checkedMode is off.
        UInt64 resultDiv = divide(new UInt64(result), value2);
        if (checkedMode && isNotEqual(value1, resultDiv))
            throw new com.aspose.drawing.internal.Exceptions.ArithmeticException("Owerflow: op_Multiply");

        return new UInt64(result);
    }

    public static UInt64 divide(UInt64 value1, UInt64 value2) {
        if (value2.isEqualTo(ZERO))
            throw new com.aspose.drawing.internal.Exceptions.ArithmeticException("Division by zero");

        long v1 = value1.value;
        long v2 = value2.value;

        // A divisor with its top bit set is at least 2^63, so the quotient is 0 or 1, depending on
        // unsigned order.
        if (v2 < 0) {
            return ((compareUnsigned(v1, v2) < 0) ? ZERO : ONE);
        } else if (v1 >= 0) {
            return (new UInt64(v1 / v2));
        } else {
            // Approximate the quotient, then compute remainder.
            // The quotient is either correct or one too small, and
            // the remainder is correspondingly too large by the divisor.

            long q = ((v1 >>> 1) / v2) << 1;
            // Worked case, 2^64-1 divided by 10: halving gives 9223372036854775807, dividing by 10
            // and doubling gives q = 1844674407370955160, and r = 15. Since r is at least 10, the
            // result is q+1 = 1844674407370955161.
            long r = v1 - q * v2;
            return new UInt64(q + ((compareUnsigned(r, v2) >= 0) ? 1 : 0));
        }
    }

    public static UInt64 remainder(UInt64 value1, UInt64 value2) {
        if (value2.isEqualTo(ZERO))
            throw new com.aspose.drawing.internal.Exceptions.ArithmeticException("Division by zero");

        long v1 = value1.value;
        long v2 = value2.value;

        // The divisor is at least 2^63. A smaller dividend is itself the remainder; otherwise the
        // quotient is 1, so one subtraction gives the remainder.
        if (v2 < 0) {
            if (compareUnsigned(v1, v2) < 0) {
                return new UInt64(v1);
            }
            return new UInt64(v1 - v2);
        } else if (v1 >= 0) {
            // Both operands are below 2^63, so Java's signed % already gives the unsigned
            // remainder.
            return new UInt64(v1 % v2);
        } else {
            // Approximate the quotient, then compute remainder.
            // The quotient is either correct or one too small, and
            // the remainder is correspondingly too large by the divisor.

            long q = ((v1 >>> 1) / v2) << 1;
            long r = v1 - q * v2;
            // Same halving as in divide. For 2^64-1 mod 10, r = 15 is at least 10, so 10 is
            // subtracted, giving 5.
            return new UInt64(r - ((compareUnsigned(r, v2) >= 0) ? v2 : 0));
        }
    }

    /**
     * The unsigned shift fills with zeros. As in plain Java, here and in shiftLeft only the low 6
     * bits of the count are used, so a count of 64 leaves the value unchanged.
     */
    public static UInt64 shiftRight(UInt64 value1, int value2) {
        return new UInt64(value1.value >>> value2);
    }

    public static UInt64 shiftLeft(UInt64 value1, int value2) {
        return new UInt64(value1.value << value2);
    }

    /**
     * Raw bit equality, whereas isGreater and the other ordering tests go through compareUnsigned.
     */
    public static boolean isEqual(UInt64 value1, UInt64 value2) {
        return value1.value == value2.value;
    }

    public static boolean isNotEqual(UInt64 value1, UInt64 value2) {
        return value1.value != value2.value;
    }

    public static boolean isGreater(UInt64 value1, UInt64 value2) {
        return compareUnsigned(value1.value, value2.value) > 0;
    }

    public static boolean isLess(UInt64 value1, UInt64 value2) {
        return compareUnsigned(value1.value, value2.value) < 0;
    }

    public static boolean isGreaterOrEqual(UInt64 value1, UInt64 value2) {
        return compareUnsigned(value1.value, value2.value) >= 0;
    }

    public static boolean isLessOrEqual(UInt64 value1, UInt64 value2) {
        return compareUnsigned(value1.value, value2.value) <= 0;
    }

    public static int getByteCount() {
        return 8;
    }

    public byte[] toBytes() {
        return ByteConverter.getBytesUInt64(this.value);
    }

    public static UInt64 fromBytes(byte[] value) {
        return new UInt64(ByteConverter.toUInt64(value, 0));
    }

    /**
     * Built by parsing MAX_VALUE_STRING with the decimal constructor, so all 64 bits are set.
     */
    public static UInt64 MAX_VALUE = new UInt64(UInt64.MAX_VALUE_STRING);
    public static UInt64 ZERO = new UInt64(0);
    public static UInt64 ONE = new UInt64(1);

    /**
     * Returns the decimal representation of the argument treated as an
     * unsigned 64-bit value.
     */
    private static String toUnsignedDecimalString(long value) {
        // Clearing the top bit leaves the value unchanged exactly when it is below 2^63, and
        // String.valueOf prints such a value correctly.
        long low = value & 0x7fffffffffffffffL;
        if (value == low) {
            return String.valueOf(low);
        }
        // Add the low 63 bits, digit by digit, to 2^63 written in decimal.
        char[] digits = "-9223372036854775808".toCharArray();
        // The '-' slot becomes a leading '0' that can take a carry, which gives room for a 20th
        // digit.
        digits[0] = '0';
        int index = digits.length - 1;
        // Adds the decimal digits of low from the right, with carry. The loop also keeps going
        // while a digit exceeds '9', so a carry keeps moving left after low runs out. Example: for
        // 2^64-1, low is 9223372036854775807, and the sum 18446744073709551615 carries into the
        // first slot.
        for (; index != 0 && (low != 0L || digits[index] > '9'); low /= 10L, index--) {
            if ((digits[index] = (char) (int) (digits[index] + low % 10L)) > '9') {
                digits[index] -= 10;
                digits[index - 1]++;
            }
        }
        // Skip the leading zero unless a carry reached it.
        int start = 49 - digits[0];
        return new String(digits, start, digits.length - start);
    }

    @Override
    public int compareTo(Object v) {
        return compareWith((UInt64) v);
    }

}
