package com.aspose.drawing.internal.bytes;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.regex.Regex;
import com.aspose.drawing.internal.uri.StringFormatter;

/** 
 Byte and String converting methods.
*/
public class ByteStrings
{
	public static String toText(byte[] bytes)
	{
		return Regex.replace(Regex.replace(StringFormatter.replace(ByteEncoder.getDefault().getString(bytes), "\0", "\\0"), "(?<![\\r])[\\n]", "\r\n"), "[\\r](?![\\n])", "\r\n");
	}

	/** 
	 Convert and ASCII encoded byte array to string.
	 
	 @param bytes Byte array.
	 @return Source string.
	*/
	public static String fromBytes(byte[] bytes)
	{
		char[] chars = new char[bytes.length];
		for (int i = 0; i < bytes.length; i++)
		{
			chars[i] = (char)(bytes[i] & 255);
		}

		return StringFormatter.fromChars(chars);
	}

	/** 
	 Convert and ASCII encoded string to byte array.
	 
	 @param text Source string.
	 @return Byte array.
	*/
	public static byte[] toBytes(String text)
	{
		byte[] bytes = new byte[text.length()];
		for (int i = 0; i < text.length(); i++)
		{
			bytes[i] = (byte)text.charAt(i);
		}

		return bytes;
	}

	/** 
	 Compares two byte arrays, if sizes do differ, returns false.
	 
	 @param bytes  Byte array 1.
	 @param bytes2 Byte array 2.
	 @return Whether the second array matches the first at some position.
	*/
	public static boolean matchesAny(byte[] bytes, byte[] bytes2)
	{
		if (bytes.length != bytes2.length)
		{
			return false;
		}

		for (int i = 0; i < bytes.length; i++)
		{
			if (matchesAt(bytes, i, bytes2))
			{
				return true;
			}
		}

		return false;
	}

	/** 
	 Checks whether the second array occurs within the first one.
	 
	 @param bytes  Byte array 1.
	 @param bytes2 Byte array 2.
	 @return Whether the second array occurs within the first one.
	*/
	public static boolean containsSequence(byte[] bytes, byte[] bytes2)
	{
		for (int i = 0; i < bytes.length; i++)
		{
			if (matchesAt(bytes, i, bytes2))
			{
				return true;
			}
		}

		return false;
	}

	public static boolean matchesAt(byte[] bytes, int index, byte[] bytes2)
	{
		if (index + bytes2.length > bytes.length)
		{
			return false;
		}

		for (int k = index; k < index + bytes2.length; k++)
		{
			if ((bytes[k] & 255) != (bytes2[k - index] & 255))
			{
				return false;
			}
		}

		return true;
	}
}
