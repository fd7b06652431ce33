package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.Exceptions.InvalidCastException;
import com.aspose.drawing.internal.Exceptions.OverflowException;

import java.util.Base64;
import java.util.Locale;

/**
 * Converts values between base types and between bytes and Base64 text. A floating value converts
 * to an integer by rounding to the nearest, a midpoint to the even one; a value out of the target
 * type's range throws OverflowException; text is parsed by invariant rules. An unsigned type is
 * held in the next wider Java type, except that a boxed value of the same width (a Byte for a
 * byte, a Short for a UInt16, an Integer for a UInt32) is read as the unsigned bits it holds.
 */
public class Base64Encoder
{
    Base64Encoder()
    {
    }

    // ------------------------------------------------------------------ Base64

    /** The Base64 text of the bytes. */
    public static String encode(byte[] data)
    {
        if (data == null)
        {
            throw new ArgumentNullException("inArray");
        }
        return Base64.getEncoder().encodeToString(data);
    }

    /** The Base64 text of length bytes from offset on. */
    public static String encode(byte[] data, int offset, int length)
    {
        if (data == null)
        {
            throw new ArgumentNullException("inArray");
        }
        if (offset < 0 || length < 0 || offset > data.length - length)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("offset");
        }
        return Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(data, offset, offset + length));
    }

    /**
     * The bytes of Base64 text; white space in it is skipped.
     *
     * @throws FormatException when the text is not Base64
     */
    public static byte[] decode(String text)
    {
        if (text == null)
        {
            throw new ArgumentNullException("s");
        }
        try
        {
            return Base64.getDecoder().decode(text.replaceAll("\\s", ""));
        }
        catch (IllegalArgumentException e)
        {
            throw new FormatException("The input is not a valid Base-64 string.", e);
        }
    }

    /** The bytes of Base64 text, as {@link #decode(String)}. */
    public static byte[] toBytes(String text)
    {
        return decode(text);
    }

    // ------------------------------------------------------------------ flags and characters

    /** A stored flag byte as a boolean: any non-zero byte is true. */
    public static boolean decodeFlag(byte value)
    {
        return value != 0;
    }

    /** A stored 16-bit flag as a boolean: any non-zero value is true. */
    public static boolean decodeFlag(short value)
    {
        return value != 0;
    }

    /** A boolean as a stored flag byte: 1 or 0. */
    public static byte encodeFlag(boolean value)
    {
        return (byte) (value ? 1 : 0);
    }

    /** The one-character string of the unsigned byte's character code. */
    public static String fromByte(byte value)
    {
        return String.valueOf((char) (value & 0xFF));
    }

    /** The one-character string of the character code, as {@link #fromByte(byte)}. */
    public static String toCharString(byte value)
    {
        return fromByte(value);
    }

    /** The one-character string of the character code. */
    public static String fromCharCode(Integer code)
    {
        return String.valueOf((char) code.intValue());
    }

    /** The text of the value's 32 bits in base 2, 8, 10 or 16 (lower-case digits). */
    public static String toBaseString(int value, int toBase)
    {
        switch (toBase)
        {
            case 2:
                return Integer.toBinaryString(value);
            case 8:
                return Integer.toOctalString(value);
            case 10:
                return Integer.toString(value);
            case 16:
                return Integer.toHexString(value);
            default:
                throw new ArgumentException("Invalid Base.");
        }
    }

    // ------------------------------------------------------------------ numbers

    /**
     * The value as a double: numbers as they are, booleans as 1 or 0, characters by code, text
     * parsed.
     */
    private static double toDoubleValue(Object value)
    {
        if (value == null)
        {
            return 0;
        }
        if (value instanceof Number)
        {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean)
        {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Character)
        {
            return (Character) value;
        }
        if (value instanceof String)
        {
            try
            {
                return java.lang.Double.parseDouble(((String) value).trim());
            }
            catch (NumberFormatException e)
            {
                throw new FormatException("Input string was not in a correct format.", e);
            }
        }
        throw new InvalidCastException("Invalid cast from '" + value.getClass().getSimpleName() + "' to a number.");
    }

    private static boolean isIntegral(Object value)
    {
        return value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte;
    }

    /** The value rounded to a whole number within [min, max]. */
    private static long toIntegral(Object value, long min, long max, String typeName)
    {
        long result;
        if (isIntegral(value))
        {
            result = ((Number) value).longValue();
        }
        else if (value instanceof String && ((String) value).trim().matches("[+-]?\\d+"))
        {
            try
            {
                result = Long.parseLong(((String) value).trim().replace("+", ""));
            }
            catch (NumberFormatException e)
            {
                throw new OverflowException("Value was either too large or too small for " + typeName + ".");
            }
        }
        else
        {
            double d = toDoubleValue(value);
            if (java.lang.Double.isNaN(d) || d < min - 0.5 || d >= max + 0.5)
            {
                throw new OverflowException("Value was either too large or too small for " + typeName + ".");
            }
            result = (long) Math.rint(d);
        }
        if (result < min || result > max)
        {
            throw new OverflowException("Value was either too large or too small for " + typeName + ".");
        }
        return result;
    }

    /** The value as an unsigned byte (0 to 255), stored in a Java byte. */
    public static byte toByte(Object value)
    {
        if (value instanceof Byte)
        {
            // A Java byte already holds the unsigned byte's bits.
            return (Byte) value;
        }
        return (byte) toIntegral(value, 0, 255, "an unsigned byte");
    }

    /** The value as an unsigned byte, as {@link #toByte(Object)}. */
    public static byte toByte(Object value, FormatProvider provider)
    {
        return toByte(value);
    }

    /** The value, rounded, as an unsigned byte (0 to 255), stored in a Java byte. */
    public static byte toByte(double value)
    {
        return toByte((Object) value);
    }

    /** The value as a 16-bit integer, as {@link #toShort(Object)}. */
    public static short toShort(Object value, FormatProvider provider)
    {
        return toShort(value);
    }

    /** The value as a 16-bit integer. */
    public static short toShort(Object value)
    {
        return (short) toIntegral(value, Short.MIN_VALUE, Short.MAX_VALUE, "an Int16");
    }

    /** The value as a 16-bit integer, as {@link #toShort(Object)}. */
    public static short toInt16(Object value)
    {
        return toShort(value);
    }

    /** The value as an unsigned 16-bit integer, in an int. */
    public static int toUInt16(Object value)
    {
        if (value instanceof Short)
        {
            return (Short) value & 0xFFFF;
        }
        return (int) toIntegral(value, 0, 0xFFFF, "a UInt16");
    }

    /** The value as a 32-bit integer. */
    public static int toInt32(Object value)
    {
        return (int) toIntegral(value, Integer.MIN_VALUE, Integer.MAX_VALUE, "an Int32");
    }

    /** The value as a 32-bit integer, as {@link #toInt32(Object)}. */
    public static int toInt(Object value)
    {
        return toInt32(value);
    }

    /** The value as a 32-bit integer, as {@link #toInt32(Object)}. */
    public static int toInt(Object value, FormatProvider provider)
    {
        return toInt32(value);
    }

    /**
     * Parses an integer in base 2, 8, 10 or 16; in base 16 an optional "0x" prefix is allowed and
     * eight digits give the 32 bits as they are.
     *
     * @throws FormatException when the text has digits that the base does not have
     */
    public static int toInt32(String value, int fromBase)
    {
        if (fromBase != 2 && fromBase != 8 && fromBase != 10 && fromBase != 16)
        {
            throw new ArgumentException("Invalid Base.");
        }
        if (value == null)
        {
            return 0;
        }
        String text = value.trim();
        if (fromBase == 16 && (text.startsWith("0x") || text.startsWith("0X")))
        {
            text = text.substring(2);
        }
        try
        {
            long result = Long.parseLong(text, fromBase);
            if (result < Integer.MIN_VALUE || result > (fromBase == 10 ? Integer.MAX_VALUE : 0xFFFFFFFFL))
            {
                throw new OverflowException("Value was either too large or too small for an Int32.");
            }
            return (int) result;
        }
        catch (NumberFormatException e)
        {
            throw new FormatException("Could not find any recognizable digits.", e);
        }
    }

    /** The value as an unsigned 32-bit integer, in a long. */
    public static long toUInt32(Object value)
    {
        if (value instanceof Integer)
        {
            return (Integer) value & 0xFFFFFFFFL;
        }
        return toIntegral(value, 0, 0xFFFFFFFFL, "a UInt32");
    }

    /** The value as a 64-bit integer. */
    public static long toLong(Object value)
    {
        return toIntegral(value, Long.MIN_VALUE, Long.MAX_VALUE, "an Int64");
    }

    /** The value as a 64-bit integer, as {@link #toLong(Object)}. */
    public static long toInt64(Object value)
    {
        return toLong(value);
    }

    /** The value as a 64-bit integer, as {@link #toLong(Object)}. */
    public static long toLong(Object value, FormatProvider provider)
    {
        return toLong(value);
    }

    /** The value as an unsigned 64-bit integer: a negative integer throws. */
    public static long toUnsignedLong(Object value)
    {
        return toIntegral(value, 0, Long.MAX_VALUE, "a UInt64");
    }

    /** The value as a double. */
    public static double toDouble(Object value)
    {
        return toDoubleValue(value);
    }

    /** The value as a double, as {@link #toDouble(Object)}. */
    public static double toDouble(Object value, FormatProvider provider)
    {
        return toDoubleValue(value);
    }

    /** The value as a float. */
    public static float toFloat(Object value)
    {
        return (float) toDoubleValue(value);
    }

    /** The value as a float, as {@link #toFloat(Object)}. */
    public static float toFloat(Object value, FormatProvider provider)
    {
        return (float) toDoubleValue(value);
    }

    /** The 64-bit integer as a double. */
    public static double longToDouble(Long value)
    {
        return value.doubleValue();
    }

    /** The 64-bit integer as a float. */
    public static float longToFloat(Long value)
    {
        return value.floatValue();
    }

    /** The value as a character, as {@link #toChar(Object, FormatProvider)}. */
    public static char toChar(Object value)
    {
        return toChar(value, null);
    }

    /** The value as a character: a character as it is, a number as its code. */
    public static char toChar(Object value, FormatProvider provider)
    {
        if (value instanceof Character)
        {
            return (Character) value;
        }
        if (value instanceof String && ((String) value).length() == 1)
        {
            return ((String) value).charAt(0);
        }
        if (value instanceof java.lang.Double || value instanceof Float || value instanceof Boolean)
        {
            throw new InvalidCastException("Invalid cast to Char.");
        }
        return (char) toIntegral(value, 0, 0xFFFF, "a Char");
    }

    /**
     * The value as a boolean: a number is true when it is not zero, text "True" or "False" in any
     * case.
     */
    public static boolean toBoolean(Object value)
    {
        if (value == null)
        {
            return false;
        }
        if (value instanceof Boolean)
        {
            return (Boolean) value;
        }
        if (value instanceof String)
        {
            String text = ((String) value).trim().toLowerCase(Locale.ROOT);
            if (text.equals("true"))
            {
                return true;
            }
            if (text.equals("false"))
            {
                return false;
            }
            throw new FormatException("String was not recognized as a valid Boolean.");
        }
        return toDoubleValue(value) != 0;
    }

    /** The value as a boolean, as {@link #toBoolean(Object)}. */
    public static boolean toBoolean(Object value, FormatProvider provider)
    {
        return toBoolean(value);
    }

    /**
     * The value converted to a base type: a boolean, a character, a number type or text.
     *
     * @param value the value
     * @param type the type to convert to
     * @param provider the culture (unused: invariant rules)
     * @return the converted value, boxed
     * @throws InvalidCastException for any other type that the value is not already of
     */
    public static Object convert(Object value, RuntimeType type, FormatProvider provider)
    {
        Class<?> c = type.getJavaClass();
        if (value == null || c.isInstance(value))
        {
            return value;
        }
        if (c == Integer.class || c == int.class)
        {
            return toInt32(value);
        }
        if (c == Long.class || c == long.class)
        {
            return toLong(value);
        }
        if (c == Short.class || c == short.class)
        {
            return toShort(value, provider);
        }
        if (c == Byte.class || c == byte.class)
        {
            return toByte(value);
        }
        if (c == java.lang.Double.class || c == double.class)
        {
            return toDouble(value);
        }
        if (c == Float.class || c == float.class)
        {
            return toFloat(value);
        }
        if (c == Boolean.class || c == boolean.class)
        {
            return toBoolean(value);
        }
        if (c == Character.class || c == char.class)
        {
            return toChar(value, provider);
        }
        if (c == String.class)
        {
            return value.toString();
        }
        throw new InvalidCastException("Invalid cast from '" + value.getClass().getSimpleName() + "' to '" + c.getSimpleName() + "'.");
    }
}
