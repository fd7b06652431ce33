package com.aspose.drawing.internal.type1.crypto;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.DoubleHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.globalization.Culture;

public class PsNumberParser 
{
	/** 
	 <summary>
	 Check that byte is number character.
	 </summary>
	 <param name="b">Byte.</param>
	 <returns><b>true</b> if number, <b>false</b> otherwise.</returns>
	*/
	private static boolean isNumericByte(byte b)
	{
		double dummyDouble = 0d;
		// The single byte is decoded and must parse as a number on its own, so only one-character
		// numbers such as digits pass.
		String text = ByteEncoder.getInstance().decode(new byte[] { b });
		double[] parsed = { dummyDouble };
		boolean result = DoubleHelper.tryParse(text, parsed);
		double parsedValue = parsed[0];
		return result;
	}

	/** 
	 <summary>
	 Check that byte at position is number character.
	 </summary>
	 <param name="data">Data.</param>
	 <param name="index">Index.</param>
	 <returns><b>true</b> if number, <b>false</b> otherwise.</returns>
	*/
	public static boolean isNumberAt(byte[] data, int index)
	{
		// A leading minus counts only when a numeric byte follows it. A minus at the end of the
		// data gives false. index must lie inside data.
		if ((char)(data[index] & 0xFF) == '-')
		{
			return (index + 1 <= data.length - 1) ? isNumericByte(data[index + 1]) : false;
		}
		return isNumericByte(data[index]);
	}

	/** 
	 <summary>
	 Replaces dots and commas with the current culture decimal separator.
	 </summary>
	 <param name="value">Value.</param>
	 <returns>Normalized real number string representation.</returns>
	*/
	public static String normalizeDecimal(String value)
	{
		// Both '.' and ',' become the current culture's separator; "1.5" becomes "1,5" where that
		// separator is a comma.
		return StringFormatter.replace(StringFormatter.replace(value, ".", Culture.getCurrent().getNumberFormat().getNumberDecimalSeparator()), ",", Culture.getCurrent().getNumberFormat().getNumberDecimalSeparator());
	}

	/** 
	 <summary>
	 Parses real number.
	 </summary>
	 <param name="str">String representation.</param>
	 <returns>Parsed number.</returns>
	*/
	public static double parseReal(String str)
	{
		// Seeded with -Double.MAX_VALUE, which is returned if tryParse leaves the slot unchanged.
		double[] res = { -Double.MAX_VALUE };
		DoubleHelper.tryParse(normalizeDecimal(str), 167, Culture.getCurrent(), res);
		return res[0];
	}
}
