/*
 * Static helpers that treat a Java byte as an unsigned value from 0 to 255. Comparison, equality,
 * hashing and plain formatting all mask with 0xff, so negative Java bytes rank above positive
 * ones. Parsing and format-string or provider-based formatting are delegated to ByteParser and
 * NumberFormatter.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.primitives.ByteParser;
import com.aspose.drawing.internal.primitives.NumberFormatter;
import com.aspose.drawing.internal.globalization.NumberFormatInfo;
import com.aspose.drawing.internal.arrays4.TypeMarker;

@TypeMarker
public final class ByteUtils
{

	public static final int minValue = 0;

	public static final int maxValue = 255;

	/**
	 * Both operands are widened with & 0xff before comparing, so (byte)0x80, which Java reads as
	 * -128, counts as 128 and compares greater than 127, returning 1.
	 */
	public static int compareUnsigned(byte vm_this, byte value)
	{
		if ((int
			) (vm_this &
			   0xff) <
			(int
			) (value &
			   0xff))
			return -1;
		if ((int
			) (vm_this &
			   0xff) >
			(int
			) (value &
			   0xff))
			return 1;

		return 0;
	}

	public static int compareTo(byte vm_this, Object value)

	{
		// A null argument ranks below any byte. Only an exact Byte instance is accepted; any other
		// class throws.
		if (value == null)
			return 1;

        if (value.getClass() != Byte.class)
			throw new ArgumentException("Object must be of type Byte");

		byte i = ShortConverter.toByte(value);

		if ((int
			) (vm_this &
			   0xff) <
			(int
			) (i &
			   0xff))
			return -1;
		if ((int
			) (vm_this &
			   0xff) >
			(int
			) (i &
			   0xff))
			return 1;

		return 0;
	}

	public static boolean equalsUnsigned(byte vm_this, byte value)
	{
		return (int
			) (vm_this &
			   0xff) ==
			   (int
			   ) (value &
				  0xff);
	}

	public static boolean equalsObject(byte vm_this, Object value)
	{
		// Unlike compareTo, a null or non-Byte argument is treated as unequal rather than raising
		// an error.
		if (value == null || value.getClass() != Byte.class)
			return false;
		else
			return (ShortConverter.toByte(value) & 0xff) ==
			(int
			) (vm_this &
			   0xff);
	}

	public static int getHashCode(byte vm_this)
	{
		// The hash is the unsigned value, so every byte hashes to a number from 0 to 255.
		return (int
			) (vm_this &
			   0xff);
	}

	public static int toUInt(byte value)
	{
		return value & 0xFF;
	}

	public static String formatByte(byte value)
	{
		// Formats the unsigned value, so (byte)-1 prints as "255" rather than "-1".
		return Integer.toString(value & 0xFF);
	}

	public static String formatByteWithFormat(byte value, String format)
	{
		return StringFormatter.formatValue(value, format);
	}

	public static int toUnsignedInt(byte value)
	{
		return value & 0xFF;
	}

	public static int getTypeCode()
	{
		return 6;
	}

	public static byte parse(String value)
	{
		return ByteParser.parse(value);
	}

	public static byte parse(String value, int fromBase)
	{
		return ByteParser.parse(value, fromBase);
	}

	public static byte parse(String value, FormatProvider provider)
	{
		return ByteParser.parse(value, provider);
	}

	public static byte parse(String value, int fromBase,
			FormatProvider provider)
	{
		return ByteParser.parse(value, fromBase, provider);
	}

	public static String __toString(byte vm_this)
	{
		// Passes null as the format; the other __toString overloads differ only in the format
		// string and provider they pass.
		return NumberFormatter.format(null, vm_this, NumberFormatInfo.getCurrentInfo());
	}

	public static String __toString(byte vm_this, FormatProvider provider)
	{

		return NumberFormatter.format(null, vm_this, provider);
	}

	public static String __toString(byte vm_this, String format)
	{
		return NumberFormatter.format(format, vm_this, NumberFormatInfo.getCurrentInfo());
	}

	public static String __toString(byte vm_this, String format,
			FormatProvider provider)
	{
		return NumberFormatter.format(format, vm_this, provider);
	}

	public static boolean tryParse(String value, int fromBase, FormatProvider provider, byte[ /* out */] result)
	{
		// Any exception from parse is swallowed, not only format errors, and result[0] is reset to
		// 0 so a failure leaves a defined value.
		try
		{
			result[0] = parse(value, fromBase, provider);
			return true;
		}
		catch (Exception ignore)
		{
			result[0] = 0;
			return false;
		}
	}

	public static boolean tryParse(String value, byte[ /* out */] result)
	{
		// Delegates with a fixed base argument and the current number format info.
		return tryParse(value, 7, NumberFormatInfo.getCurrentInfo(), result);
	}

}
