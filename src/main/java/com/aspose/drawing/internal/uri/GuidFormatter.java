package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.FormatException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

/**
 * A 128-bit globally unique identifier. Its fields are a 32-bit, two 16-bit and eight 8-bit parts;
 * its 16-byte form stores the first three parts little-endian, as the image formats that carry it
 * do.
 */
public class GuidFormatter implements DeepCloneable
{
    /** The identifier whose bits are all zero. */
    public static final GuidFormatter EMPTY = new GuidFormatter();

    private static final SecureRandom random = new SecureRandom();
    /**
     * Keys registered under this one, created on first use.
     */
    private java.util.Set<GuidFormatter> keys;

    private int a;
    private short b;
    private short c;
    private final byte[] d = new byte[8];

    /**
     * Creates the identifier whose bits are all zero.
     */
    public GuidFormatter()
    {
    }

    /**
     * @param a the first 32 bits
     * @param b the next 16 bits
     * @param c the next 16 bits
     * @param d the last 8 bytes
     */
    public GuidFormatter(int a, short b, short c, byte[] d)
    {
        if (d == null)
        {
            throw new ArgumentNullException("d");
        }
        if (d.length != 8)
        {
            throw new ArgumentException("Byte array for GUID must be exactly 8 bytes long.", "d");
        }
        this.a = a;
        this.b = b;
        this.c = c;
        System.arraycopy(d, 0, this.d, 0, 8);
    }

    /**
     * @param bytes the 16-byte form, the first three parts little-endian
     */
    public GuidFormatter(byte[] bytes)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("b");
        }
        if (bytes.length != 16)
        {
            throw new ArgumentException("Byte array for GUID must be exactly 16 bytes long.", "b");
        }
        a = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        b = (short) ((bytes[4] & 0xFF) | (bytes[5] & 0xFF) << 8);
        c = (short) ((bytes[6] & 0xFF) | (bytes[7] & 0xFF) << 8);
        System.arraycopy(bytes, 8, d, 0, 8);
    }

    /**
     * Parses the 32 hexadecimal digits of an identifier, with or without hyphens, braces or
     * parentheses around them.
     *
     * @param text the text
     * @throws FormatException when the text is not an identifier
     */
    public GuidFormatter(String text)
    {
        if (text == null)
        {
            throw new ArgumentNullException("g");
        }
        String s = text.trim();
        if (s.length() >= 2 && (s.charAt(0) == '{' && s.charAt(s.length() - 1) == '}'
                || s.charAt(0) == '(' && s.charAt(s.length() - 1) == ')'))
        {
            s = s.substring(1, s.length() - 1);
        }
        if (s.length() == 36)
        {
            if (s.charAt(8) != '-' || s.charAt(13) != '-' || s.charAt(18) != '-' || s.charAt(23) != '-')
            {
                throw badFormat();
            }
            s = s.replace("-", "");
        }
        if (s.length() != 32)
        {
            throw badFormat();
        }
        try
        {
            a = (int) Long.parseLong(s.substring(0, 8), 16);
            b = (short) Integer.parseInt(s.substring(8, 12), 16);
            c = (short) Integer.parseInt(s.substring(12, 16), 16);
            for (int i = 0; i < 8; i++)
            {
                d[i] = (byte) Integer.parseInt(s.substring(16 + 2 * i, 18 + 2 * i), 16);
            }
        }
        catch (NumberFormatException e)
        {
            throw badFormat();
        }
    }

    private static FormatException badFormat()
    {
        return new FormatException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
    }

    /**
     * @return a new random identifier (version 4)
     */
    public static GuidFormatter newGuid()
    {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        // Version 4 and the RFC 4122 variant, in the little-endian 16-byte form.
        bytes[7] = (byte) ((bytes[7] & 0x0F) | 0x40);
        bytes[8] = (byte) ((bytes[8] & 0x3F) | 0x80);
        return new GuidFormatter(bytes);
    }

    /** A new random identifier, as {@link #newGuid()}. */
    public static GuidFormatter generate()
    {
        return newGuid();
    }

    /**
     * @param uuid a Java UUID
     * @return the identifier with the same value
     */
    public static GuidFormatter fromUuid(UUID uuid)
    {
        return new GuidFormatter(uuid.toString());
    }

    /**
     * @param guid an identifier
     * @return the Java UUID with the same value
     */
    public static UUID toUuid(GuidFormatter guid)
    {
        return UUID.fromString(guid.toString());
    }

    /** Tells whether two identifiers have the same value; two nulls are equal. */
    public static boolean areEqual(GuidFormatter x, GuidFormatter y)
    {
        return x == null ? y == null : x.equals(y);
    }

    /** Equality of value, as {@link #areEqual(GuidFormatter, GuidFormatter)}. */
    public static boolean equalsGuid(GuidFormatter x, GuidFormatter y)
    {
        return areEqual(x, y);
    }

    /** Equality of value, as {@link #areEqual(GuidFormatter, GuidFormatter)}. */
    public static boolean isEqual(GuidFormatter x, GuidFormatter y)
    {
        return areEqual(x, y);
    }

    /**
     * @return the 16-byte form, the first three parts little-endian
     */
    public byte[] toBytes()
    {
        byte[] bytes = new byte[16];
        bytes[0] = (byte) a;
        bytes[1] = (byte) (a >>> 8);
        bytes[2] = (byte) (a >>> 16);
        bytes[3] = (byte) (a >>> 24);
        bytes[4] = (byte) b;
        bytes[5] = (byte) (b >>> 8);
        bytes[6] = (byte) c;
        bytes[7] = (byte) (c >>> 8);
        System.arraycopy(d, 0, bytes, 8, 8);
        return bytes;
    }

    /**
     * Copies this value into another identifier.
     *
     * @param target the identifier to overwrite
     */
    public void copyTo(GuidFormatter target)
    {
        target.a = a;
        target.b = b;
        target.c = c;
        System.arraycopy(d, 0, target.d, 0, 8);
    }

    @Override
    public GuidFormatter deepClone()
    {
        GuidFormatter copy = new GuidFormatter();
        copyTo(copy);
        return copy;
    }

    /**
     * The text of the identifier by a format: "N" (32 digits), "D" (hyphens, the default), "B"
     * (hyphens in braces) or "P" (hyphens in parentheses); the digits are lower case.
     *
     * @param format the format, or null or empty for "D"
     * @return the text
     * @throws FormatException for any other format
     */
    public String format(String format)
    {
        String digits = String.format(Locale.ROOT, "%08x%04x%04x", a, b & 0xFFFF, c & 0xFFFF);
        StringBuilder last = new StringBuilder();
        for (byte x : d)
        {
            last.append(String.format(Locale.ROOT, "%02x", x & 0xFF));
        }
        String f = format == null || format.length() == 0 ? "D" : format.toUpperCase(Locale.ROOT);
        String hyphenated = digits.substring(0, 8) + "-" + digits.substring(8, 12) + "-" + digits.substring(12, 16)
                + "-" + last.substring(0, 4) + "-" + last.substring(4);
        switch (f)
        {
            case "N":
                return digits + last;
            case "D":
                return hyphenated;
            case "B":
                return "{" + hyphenated + "}";
            case "P":
                return "(" + hyphenated + ")";
            default:
                throw new FormatException("Format String can be only \"D\", \"d\", \"N\", \"n\", \"P\", \"p\", \"B\" or \"b\".");
        }
    }

    @Override
    public String toString()
    {
        return format("D");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof GuidFormatter))
        {
            return false;
        }
        GuidFormatter other = (GuidFormatter) obj;
        return a == other.a && b == other.b && c == other.c && java.util.Arrays.equals(d, other.d);
    }

    @Override
    public int hashCode()
    {
        return a ^ ((b & 0xFFFF) << 16 | (c & 0xFFFF)) ^ ((d[2] & 0xFF) << 24 | (d[7] & 0xFF));
    }

    /**
     * Registers a key under this one.
     */
    public final synchronized void register(GuidFormatter key)
    {
        if (keys == null)
        {
            keys = new java.util.HashSet<GuidFormatter>();
        }
        keys.add(key);
    }

    /**
     * The same as register.
     */
    public final void addKey(GuidFormatter key)
    {
        register(key);
    }

    /**
     * Removes a key registered under this one.
     */
    public final synchronized void removeKey(GuidFormatter key)
    {
        if (keys != null)
        {
            keys.remove(key);
        }
    }
}
