/*
 * Static helpers for signed byte values: ordering, equality, hashing and text conversion.
 * Comparison and equality accept a boxed value only when its class is exactly Byte. Parsing goes
 * to ByteParser and formatting to NumberFormatter, using the current culture's NumberFormatInfo
 * when no provider is given. The tryParse overloads turn any parse exception into a false result.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeMarker;
import com.aspose.drawing.internal.formatting.ByteParser;
import com.aspose.drawing.internal.formatting.NumberFormatter;
import com.aspose.drawing.internal.globalization.NumberFormatInfo;

@TypeMarker
public final class SByte
{
	public final static byte minValue = Byte.MIN_VALUE;
	public final static byte maxValue = Byte.MAX_VALUE;

	public static int compare(byte x, byte y)
	{
		// Both bytes widen to int, so the difference lies between -255 and 255 and cannot
		// overflow; for example, compare(-128, 127) gives -255.
		return x - y;
	}

    public static int compareTo(byte x, Object value)
    {
        // A null value sorts below any byte and gives 1, while a value of another class, such as
        // an Integer, throws instead of being converted.
        if (value == null) return 1;
        if (value.getClass() != Byte.class)
        {
            throw new ArgumentException("Object must be of type System.SByte");
        }

        return x - ((Byte) value).byteValue();
    }

    public static boolean isEqual(byte x, byte y)
    {
        return x == y;
    }

    public static boolean isEqualTo(byte x, Object value)
    {
        if (value == null || value.getClass() != Byte.class) return false;
        return ((Byte) value).byteValue() == x;
    }

    public static int hash(byte x)
    {
        // The byte is sign-extended before the shift, so -1 gives 0xFFFFFFFF ^ 0xFFFFFF00 = 255
        // and 1 gives 1 ^ 256 = 257.
        return x ^ (x << 8); 
    }

	public static int typeCode()
	{
		return 5;
	}
	
	public static byte parse(String s)
	{
		return ByteParser.parse(s);
	}

    public static byte parse(String s, FormatProvider info)
    {
    	return ByteParser.parse(s, info);
    }

    public static byte parse(String s, int style)
    {
    	return ByteParser.parse(s, style);
    }

    public static byte parse(String s, int style, FormatProvider info)
    {
    	return ByteParser.parse(s, style, info);
    }
    
    public static String format(byte d)
    {
    	return NumberFormatter.format(null, d, NumberFormatInfo.getCurrentInfo());
    }

    public static String format(byte d, FormatProvider info)
    {
    	return NumberFormatter.format(null, d, info);
    }

    public static String format(byte d, String format)
    {
    	return NumberFormatter.format(format, d, NumberFormatInfo.getCurrentInfo());
    }

    public static String format(byte d, String format, FormatProvider info)
    {
    	return NumberFormatter.format(format, d, info);
    }
    
    public static boolean tryParse(String s, int style, FormatProvider info,
	        byte[] result) {
	    try {
	        result[0] = SByte.parse(s, style, info);
	        return true;
	    } catch (Exception e) {
	        // On failure the slot is reset to 0, so the caller never sees a value left over from
	        // before the call.
	        result[0] = 0;
	        return false;
	    }
	}

    public static boolean tryParse(String s, byte[] result)
    {
    	return tryParse(s, 7, NumberFormatInfo.getCurrentInfo(), result);
    }
}
