package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.encoding2.BinaryReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the strings of a font's 'name' table. Windows (platform 3) strings are UTF-16BE, the
 * others single-byte; a name is looked up in US English first, then in any Windows language, then
 * in any platform.
 */
public class NameTableReader
{
	private static final int LANGUAGE_EN_US = 0x409;

	private final List<int[]> records = new ArrayList<int[]>();
	private final List<String> strings = new ArrayList<String>();

	/**
	 * Reads the table at the reader's position.
	 *
	 * @param reader the font reader, at the start of the 'name' table
	 */
	public NameTableReader(BinaryReader reader)
	{
		long tableStart = reader.getStream().getPosition();
		reader.readUInt16(); // format
		int count = reader.readUInt16();
		int stringOffset = reader.readUInt16();
		for (int i = 0; i < count; i++)
		{
			int[] record = new int[6];
			for (int j = 0; j < record.length; j++)
			{
				record[j] = reader.readUInt16();
			}
			records.add(record);
		}
		for (int[] record : records)
		{
			reader.getStream().setPosition(tableStart + stringOffset + record[5]);
			byte[] bytes = reader.readBytes(record[4]);
			strings.add(record[0] == 3 || record[0] == 0
					? new String(bytes, StandardCharsets.UTF_16BE)
					: new String(bytes, StandardCharsets.ISO_8859_1));
		}
	}

	/**
	 * Reads a name: US English, else any Windows language, else any record.
	 *
	 * @param nameId the name id (1 family, 2 subfamily, 4 full name, 6 PostScript name)
	 * @return the name, or null when the table has none of this id
	 */
	public String readName(int nameId)
	{
		String windows = null;
		String any = null;
		for (int i = 0; i < records.size(); i++)
		{
			int[] record = records.get(i);
			String value = strings.get(i);
			if (record[3] != nameId || value.isEmpty())
			{
				continue;
			}
			if (record[0] == 3 && record[2] == LANGUAGE_EN_US)
			{
				return value;
			}
			if (record[0] == 3 && windows == null)
			{
				windows = value;
			}
			if (any == null)
			{
				any = value;
			}
		}
		return windows != null ? windows : any;
	}

	/**
	 * Reads the longest of the strings of a name id, so that a name that a platform's record
	 * cuts short is read whole.
	 *
	 * @param nameId the name id
	 * @return the name, or null when the table has none of this id
	 */
	public String readLongName(int nameId)
	{
		String longest = null;
		for (int i = 0; i < records.size(); i++)
		{
			String value = strings.get(i);
			if (records.get(i)[3] == nameId && (longest == null || value.length() > longest.length()))
			{
				longest = value;
			}
		}
		return longest;
	}

	/**
	 * Reads every distinct string of a name id, in all platforms and languages.
	 *
	 * @param nameId the name id
	 * @return the strings, empty when there are none
	 */
	public String[] readAliases(int nameId)
	{
		List<String> aliases = new ArrayList<String>();
		for (int i = 0; i < records.size(); i++)
		{
			String value = strings.get(i);
			if (records.get(i)[3] == nameId && !value.isEmpty() && !aliases.contains(value))
			{
				aliases.add(value);
			}
		}
		return aliases.toArray(new String[0]);
	}
}
