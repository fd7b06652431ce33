package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.DivideByZeroException;
import com.aspose.drawing.internal.Exceptions.OverflowException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * A decimal number of up to 28 significant digits, as exact as its digits allow. Conversions to
 * integer types cut off the fraction and throw OverflowException out of the type's range;
 * division rounds its result to 28 significant digits, a midpoint to the even one.
 */
public final class Decimal implements Comparable<Decimal>
{
    private static final BigDecimal MAX = new BigDecimal("79228162514264337593543950335");
    private static final MathContext PRECISION = new MathContext(28, RoundingMode.HALF_EVEN);

    /** Zero; copy it before use. */
    public static final Decimal ZERO = new Decimal(BigDecimal.ZERO);
    /** The largest value, 79228162514264337593543950335. */
    public static final Decimal MAX_VALUE = new Decimal(MAX);
    /** The smallest value, -79228162514264337593543950335. */
    public static final Decimal MIN_VALUE = new Decimal(MAX.negate());

    private final BigDecimal value;

    private Decimal(BigDecimal value)
    {
        if (value.abs().compareTo(MAX) > 0)
        {
            throw new OverflowException("Value was either too large or too small for a Decimal.");
        }
        this.value = value;
    }

    /** @return a copy of this value */
    public Decimal copy()
    {
        return new Decimal(value);
    }

    // ------------------------------------------------------------------ from other types

    /** The character code as a decimal. */
    public static Decimal fromChar(char v)
    {
        return new Decimal(BigDecimal.valueOf(v));
    }

    /** The signed byte as a decimal. */
    public static Decimal fromSByte(byte v)
    {
        return new Decimal(BigDecimal.valueOf(v));
    }

    /** The unsigned byte as a decimal. */
    public static Decimal fromByte(byte v)
    {
        return new Decimal(BigDecimal.valueOf(v & 0xFF));
    }

    /** The 16-bit integer as a decimal. */
    public static Decimal fromInt16(short v)
    {
        return new Decimal(BigDecimal.valueOf(v));
    }

    /** The unsigned 16-bit integer (held in an int) as a decimal. */
    public static Decimal fromUInt16(int v)
    {
        return new Decimal(BigDecimal.valueOf(v & 0xFFFF));
    }

    /** The 32-bit integer as a decimal. */
    public static Decimal fromInt32(int v)
    {
        return new Decimal(BigDecimal.valueOf(v));
    }

    /** The unsigned 32-bit integer (held in a long) as a decimal. */
    public static Decimal fromUInt32(long v)
    {
        return new Decimal(BigDecimal.valueOf(v & 0xFFFFFFFFL));
    }

    /** The 64-bit integer as a decimal. */
    public static Decimal fromInt64(long v)
    {
        return new Decimal(BigDecimal.valueOf(v));
    }

    /** The unsigned 64-bit integer (held in a long) as a decimal. */
    public static Decimal fromUInt64(long v)
    {
        return new Decimal(new BigDecimal(new BigInteger(Long.toUnsignedString(v))));
    }

    /** The float as a decimal, by its shortest decimal text. */
    public static Decimal fromSingle(float v)
    {
        return fromDouble(java.lang.Double.parseDouble(Float.toString(v)));
    }

    /**
     * The double as a decimal, by its shortest decimal text.
     *
     * @throws OverflowException for NaN, infinity, or a value out of the decimal range
     */
    public static Decimal fromDouble(double v)
    {
        if (java.lang.Double.isNaN(v) || java.lang.Double.isInfinite(v))
        {
            throw new OverflowException("Value was either too large or too small for a Decimal.");
        }
        return new Decimal(BigDecimal.valueOf(v));
    }

    // ------------------------------------------------------------------ to other types

    private long toIntegral(long min, long max, String typeName)
    {
        BigInteger whole = value.toBigInteger();
        if (whole.compareTo(BigInteger.valueOf(min)) < 0 || whole.compareTo(BigInteger.valueOf(max)) > 0)
        {
            throw new OverflowException("Value was either too large or too small for " + typeName + ".");
        }
        return whole.longValue();
    }

    /** The whole part as a signed byte. */
    public static byte toSByte(Decimal d)
    {
        return (byte) d.toIntegral(Byte.MIN_VALUE, Byte.MAX_VALUE, "a signed byte");
    }

    /** The whole part as an unsigned byte, held in a Java byte. */
    public static byte toByte(Decimal d)
    {
        return (byte) d.toIntegral(0, 255, "an unsigned byte");
    }

    /** The whole part as a 16-bit integer. */
    public static short toInt16(Decimal d)
    {
        return (short) d.toIntegral(Short.MIN_VALUE, Short.MAX_VALUE, "an Int16");
    }

    /** The whole part as an unsigned 16-bit integer, held in an int. */
    public static int toUInt16(Decimal d)
    {
        return (int) d.toIntegral(0, 0xFFFF, "a UInt16");
    }

    /** The whole part as a 32-bit integer. */
    public static int toInt32(Decimal d)
    {
        return (int) d.toIntegral(Integer.MIN_VALUE, Integer.MAX_VALUE, "an Int32");
    }

    /** The whole part as an unsigned 32-bit integer, held in a long. */
    public static long toUInt32(Decimal d)
    {
        return d.toIntegral(0, 0xFFFFFFFFL, "a UInt32");
    }

    /** The whole part as a 64-bit integer. */
    public static long toInt64(Decimal d)
    {
        return d.toIntegral(Long.MIN_VALUE, Long.MAX_VALUE, "an Int64");
    }

    /** The whole part as an unsigned 64-bit integer, held in a long. */
    public static long toUInt64(Decimal d)
    {
        BigInteger whole = d.value.toBigInteger();
        if (whole.signum() < 0 || whole.bitLength() > 64)
        {
            throw new OverflowException("Value was either too large or too small for a UInt64.");
        }
        return whole.longValue();
    }

    /** The whole part as a character code. */
    public static char toChar(Decimal d)
    {
        return (char) d.toIntegral(0, 0xFFFF, "a Char");
    }

    /** The nearest float. */
    public static float toSingle(Decimal d)
    {
        return d.value.floatValue();
    }

    /** The nearest double. */
    public static double toDouble(Decimal d)
    {
        return d.value.doubleValue();
    }

    // ------------------------------------------------------------------ arithmetic and comparison

    /** The sum of two values. */
    public static Decimal add(Decimal a, Decimal b)
    {
        return new Decimal(a.value.add(b.value));
    }

    /** The difference of two values. */
    public static Decimal subtract(Decimal a, Decimal b)
    {
        return new Decimal(a.value.subtract(b.value));
    }

    /** The product of two values, rounded to as many significant digits as the largest value has. */
    public static Decimal multiply(Decimal a, Decimal b)
    {
        return new Decimal(a.value.multiply(b.value, new MathContext(MAX.precision(), RoundingMode.HALF_EVEN)).stripTrailingZeros());
    }

    /** The largest whole number not above the value. */
    public static Decimal floor(Decimal d)
    {
        return new Decimal(d.value.setScale(0, RoundingMode.FLOOR));
    }

    /**
     * The quotient of two values, rounded to 28 significant digits.
     *
     * @throws DivideByZeroException when b is zero
     */
    public static Decimal divide(Decimal a, Decimal b)
    {
        if (b == null || a == null)
        {
            throw new ArgumentNullException(a == null ? "d1" : "d2");
        }
        if (b.value.signum() == 0)
        {
            throw new DivideByZeroException("Attempted to divide by zero.");
        }
        return new Decimal(a.value.divide(b.value, PRECISION).stripTrailingZeros());
    }

    /** The value rounded to a whole number, a midpoint to the even one. */
    public static Decimal round(Decimal d)
    {
        return new Decimal(d.value.setScale(0, RoundingMode.HALF_EVEN));
    }

    /** Tells whether a is less than b. */
    public static boolean lessThan(Decimal a, Decimal b)
    {
        return a.value.compareTo(b.value) < 0;
    }

    /** Tells whether a is greater than b. */
    public static boolean greaterThan(Decimal a, Decimal b)
    {
        return a.value.compareTo(b.value) > 0;
    }

    @Override
    public int compareTo(Decimal other)
    {
        return value.compareTo(other.value);
    }

    /** Values are equal when they are the same number, whatever their trailing zeros. */
    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Decimal && ((Decimal) obj).value.compareTo(value) == 0;
    }

    @Override
    public int hashCode()
    {
        return value.stripTrailingZeros().hashCode();
    }

    /** The plain decimal text, with a '.' before any fraction. */
    @Override
    public String toString()
    {
        return value.toPlainString();
    }
}
