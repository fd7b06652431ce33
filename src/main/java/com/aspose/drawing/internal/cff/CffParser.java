package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.Double;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.UInt32Helper;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

/**
 Contains static methods for reading CFF structures.
*/
public class CffParser
{
	private static final String[] STANDARD_STRINGS = com.aspose.drawing.internal.font.CffCharacterMap.getStandardStrings();

	/**
	 Reads the top table of the specified CFF font.
	 
	 @param reader  A reader that can be used to read the table.
	 @param index   The absolute index of the table to be read.
	 @param length  The length of the table.
	 @param strings An array of all the strings in the font.
	 @return The table contents in a dictionary.
	 
	*/
	public static Dictionary<String, Object[]> readTopDict(FontDataReader reader, long index, long length, Object[] strings)
	{
		return resolveDict(readRawDict(reader, index, length), DictOperator.getTopDictOperators(), strings);
	}

	/**
	 Reads the private table of the specified CFF font.
	 
	 @param reader  The reader.
	 @param index   The absolute index of the private.
	 @param length  The length.
	 @param strings An array of all the strings in the font.
	 @return The private table contents in a dictionary.
	*/
	public static Dictionary<String, Object[]> readPrivateDict(FontDataReader reader, long index, long length, Object[] strings)
	{
		return resolveDict(readRawDict(reader, index, length), DictOperator.getPrivateDictOperators(), strings);
	}

	/**
	 Reads the charset table of the specified CFF font.
	 
	 @param reader  The reader.
	 @param index   The index position of the table.
	 @param count   The number of entries in the table.
	 @param strings An array of all the strings in the font.
	 @return An array of charset identifiers.
	*/
	public static String[] readCharset(FontDataReader reader, long index, long count, Object[] strings)
	{
		reader.setPosition(index);
		List<String> charset = new List<String>();
		long glyphCount = (count & 0xffffffffL) - 1 & 0xffffffffL;

		charset.addItem(".notdef");

		byte format = reader.readByte();
		if ((int)format == 0)
		{
			for (int i = 0; (i & 0xffffffffL) < (glyphCount & 0xffffffffL); i++)
			{
				charset.addItem(lookupGlyphName(strings, reader.readUInt16() & 0xffff));
			}
		}
		else if ((int)format == 1)
		{
			while (charset.size() <= (glyphCount & 0xffffffffL))
			{
				int sid = reader.readUInt16();
				long nLeft = reader.readByte() & 0xff;
				for (int i = 0; (i & 0xffffffffL) <= (nLeft & 0xffffffffL); i++)
				{
					charset.addItem(lookupGlyphName(strings, sid & 0xffff));
					sid = (int)(((sid & 0xffffffffL) + 1) & 0xFFFF);
				}
			}
		}
		else if ((int)format == 2)
		{
			while (charset.size() <= (glyphCount & 0xffffffffL))
			{
				int sid = reader.readUInt16();
				long nLeft = reader.readUInt16() & 0xffff;
				for (int i = 0; (i & 0xffffffffL) <= (nLeft & 0xffffffffL); i++)
				{
					charset.addItem(lookupGlyphName(strings, sid & 0xffff));
					sid = (int)(((sid & 0xffffffffL) + 1) & 0xFFFF);
				}
			}
		}
		else
		{
			throw new com.aspose.drawing.internal.Exceptions.Exception("Unknown charset format " + ByteUtils.formatByte(format));
		}

		return charset.toArray(new String[] { });

	}

	/**
	 Reads the encoding table of the specified CFF font.
	 
	 @param reader The reader.
	 @param index  The index position of the table.
	 @return An array of encoding entry identifiers.
	*/
	public static String[] readEncoding(FontDataReader reader, long index)
	{
		reader.setPosition(index);
		String[] encoding = new String[256];

		byte format = reader.readByte();
		if ((int)format == 0)
		{
			byte count = reader.readByte();
			for (byte i = 0; (i & 0xff) < (count & 0xff); i++)
			{
				int c = reader.readByte() & 0xff;
				if (c < encoding.length)
				{
					encoding[c] = ByteUtils.formatByte((byte)(i + 1));
				}
			}
		}
		else if ((int)format == 1)
		{
			byte count = reader.readByte();
			byte code = 1;
			for (byte range = 0; (range & 0xff) < (count & 0xff); range++)
			{
				byte first = reader.readByte();
				byte nLeft = reader.readByte();
				int last = (first & 0xff) + (nLeft & 0xff);
				for (int c = first & 0xff; c <= last; c++)
				{
					if (c < encoding.length)
					{
						encoding[c] = ByteUtils.formatByte(code);
					}
					code++;
				}
			}
		}
		else
		{
			throw new com.aspose.drawing.internal.Exceptions.Exception("Unknown encoding format " + ByteUtils.formatByte(format));
		}

		return encoding;
	}

	/**
	 Reads an entire table in raw format.
	 
	 @param reader The reader.
	 @param index  The index position of the table.
	 @param length The length of the table.
	 @return A raw CFF dictionary.
	*/
	private static Dictionary<String, Object[]> readRawDict(FontDataReader reader, long index, long length)
	{
		reader.setPosition(index);
		Dictionary<String, Object[]> rawDict = new Dictionary<String, Object[]>();
		List<Object> operands = new List<Object>();
		long end = ((reader.getPosition() & 0xffffffffL) + (length & 0xffffffffL)) & 0xffffffffL;

		while ((reader.getPosition() & 0xffffffffL) < (end & 0xffffffffL))
		{
			long b0 = (long)reader.readByte() & 0xff;

			if ((b0 & 0xffffffffL) <= 21)
			{
				if ((b0 & 0xffffffffL) == 12)
				{
					b0 = (1200 + ((long)reader.readByte() & 0xff)) & 0xffffffffL;
				}

                if (rawDict.containsKey(String.valueOf(b0)))
                {
                    // Duplicate entries
                    Debug.assertFail("Double encounter / Dict already has key:" + UInt32Helper.format(b0));
                }
                else
                {
                    rawDict.addItem(String.valueOf(b0), operands.toArray(new Object[] { }));
                }
                operands.clear();
			}
			else
			{
				operands.addItem(readOperand(reader, b0));
			}
		}

		return rawDict;
	}

	/**
	 Transforms the specified raw dictionary into a dictionary keyed by operator name,
	 applying default values and resolving string identifiers.
	 
	 @param rawDict The raw dictionary.
	 @param encoded The operators to resolve.
	 @param strings The list of additional string identifiers.
	 @return The resolved dictionary.
	*/
	private static Dictionary<String, Object[]> resolveDict(Dictionary<String, Object[]> rawDict, DictOperator[] encoded, Object[] strings)
	{
		Dictionary<String, Object[]> dict = new Dictionary<String, Object[]>();

		for (int i=0; i<encoded.length; i++)
		{
			DictOperator e = encoded[i];
			
			Object[][] value = new Object[][] { null };
			boolean tryTaken = rawDict.tryGetValue(String.valueOf(e.getOperator()), value);

			if (!tryTaken)
			{
				value[0] = (e.getDefaultValue() == null ? null : new Object[] { e.getDefaultValue() });
			}

			if ("SID".equals(e.getType()))
			{
				String v = null;

				if (value[0] != null)
				{
					v = lookupGlyphName(strings, TypeHelper.castToValue(value[0][0], int.class));
				}

				value[0] = new Object[] { v };
			}

			dict.addItem(e.getName(), value[0]);
		}

		return dict;
	}

	/**
	 Reads a dictionary operand whose first byte is the specified value.
	 
	 @param reader The reader.
	 @param b0     The first byte of the encoded operand.
	 @return The integer or real operand value.
	*/
	private static Object readOperand(FontDataReader reader, long b0)
	{
		if ((b0 & 0xffffffffL) == 28)
		{
			return (int)(short)((((long)reader.readByte() & 0xff) << (long)8 | (long)reader.readByte() & 0xff) & 0xffffffffL);
		}

		if ((b0 & 0xffffffffL) == 29)
		{
			return (int)(((((long)reader.readByte() & 0xff) << (long)24 | (((long)reader.readByte() & 0xff) << 16)) & 0xffffffffL | (((long)reader.readByte() & 0xff) << (long)8) | (long)reader.readByte() & 0xff) & 0xffffffffL);
		}

		if ((b0 & 0xffffffffL) == 30)
		{
			return readReal(reader);
		}

		if (((b0 & 0xffffffffL) >= 32) && ((b0 & 0xffffffffL) <= 246))
		{
			return (int)(b0 & 0xffffffffL) - 139;
		}

		if (((b0 & 0xffffffffL) >= 247) && ((b0 & 0xffffffffL) <= 250))
		{
			return (int)((((((b0 & 0xffffffffL) - 247) & 0xffffffffL) * (long)256 & 0xffffffffL) + ((long)reader.readByte() & 0xff) & 0xffffffffL) + 108);
		}

		if (((b0 & 0xffffffffL) >= 251) && ((b0 & 0xffffffffL) <= 254))
		{
			return (int)(-(((b0 & 0xffffffffL) - 251) & 0xffffffffL) * 256 - ((long)reader.readByte() & 0xff) - 108);
		}

		throw new com.aspose.drawing.internal.Exceptions.Exception("Invalid b0 " + UInt32Helper.format(b0) + "," + "at:" + UInt32Helper.format(reader.getPosition()));
	}

	/**
	 Parses a real number value at the current position of the specified reader.
	 
	 @param reader The reader.
	 @return The real number value.
	*/
	private static double readReal(FontDataReader reader)
	{
		String real = "";
		byte end = 0xF;

		String[] nibbles = new String[] { "0"
			, "1"
			, "2"
			, "3"
			, "4"
			, "5"
			, "6"
			, "7"
			, "8"
			, "9"
			, "."
			, "E"
			, "E-"
			, null
			, "-" };

		while (true)
		{
			byte b = reader.readByte();

			byte n0 = (byte)(((int)b & 0xff) >> 4);
			int n1 = ((int)b & 0xff) & 0xf;

			if ((int)n0 != end)
			{
				real = StringFormatter.concat(real, nibbles[n0]);

				if (n1 != end)
				{
					real = StringFormatter.concat(real, nibbles[n1]);
				}
				else
				{
					break;
				}
			}
			else break;
		}

		return Double.parse(real, Culture.getInvariantCulture());
	}

	/**
	 Returns the string for the specified string identifier, taken from the standard strings
	 or from the specified string array.
	 
	 @param strings The string array.
	 @param sid     The string identifier.
	 @return The glyph name.
	*/
	private static String lookupGlyphName(Object[] strings, int sid)
	{
		String name = "";
		if (sid >= 0 && sid <= 390 && sid < STANDARD_STRINGS.length)
		{
			name = STANDARD_STRINGS[sid];
		}
		else if (sid > 390 && strings != null && sid - 391 < strings.length)
		{
			name = (String)strings[sid - 391];
		}
		else
		{
			throw new com.aspose.drawing.internal.Exceptions.Exception("Invalid SID " + sid);
		}

		return name;
	}
}
