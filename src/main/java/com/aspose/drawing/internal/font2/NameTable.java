package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

/**
 * Represents the name strings from the 'name' table, with lookup by name ID and language.
 */
public class NameTable
{
	/**
	 * Each dictionary holds the strings of one name ID keyed by language ID; only IDs 1, 2, 4 and
	 * 6 have storage (see getNameDictionary).
	 */
	private final Dictionary<Integer, String> macNames = new Dictionary<Integer, String>();
	private final Dictionary<Integer, String> unicodeNames = new Dictionary<Integer, String>();
	private final Dictionary<Integer, String> windowsNames = new Dictionary<Integer, String>();
	private final Dictionary<Integer, String> customNames = new Dictionary<Integer, String>();

	/**
	 * Returns any available value from the given dictionary as a fallback.
	 * @param names the dictionary to enumerate
	 * @return the first value, or {@code null} if the dictionary is empty
	 */
	private static String getFirstValue(Dictionary<Integer, String> names)
	{
		// "First" means first in the dictionary's enumeration order, not the lowest language ID.
		IGenericEnumerator<String> values = names.getValues().iterator();
		try
		{
			return values.hasNext() ? values.next() : null;
		}
		finally
		{
			if (TypeHelper.isInstance(values, Disposable.class))
			{
				((Disposable)values).dispose();
			}
		}
	}

	/**
	 * Adds a name string for the specified name ID and language.
	 * 
	 * @param nameId the name ID
	 * @param languageId the language ID
	 * @param value the name string
	 */
	public final void setName(int nameId, int languageId, String value)
	{
		// Null or empty strings are dropped without notice, so a later getName
		// may return null for that ID.
		if (!ByteWriter.isNotNullOrEmpty(value))
		{
			return;
		}

		// Unsupported name IDs are ignored; a second value for the same ID and language replaces
		// the first.
		Dictionary<Integer, String> names = getNameDictionary(nameId);
		if (names != null)
		{
			names.set_Item(languageId, value);
		}
	}

	/**
	 * Gets the requested name string.
	 * 
	 * @param nameId the name ID
	 * @return the name of the font
	 */
	public final String getRequiredName(int nameId)
	{
		// Unlike getName, a missing or unsupported ID throws here instead of returning null.
		String name = getName(nameId);
		if (name == null)
		{
			throw new InvalidOperationException("Requested a name string that is not present in the font.");
		}

		return name;
	}

	/**
	 * Gets the name string for the specified name ID in English, or in any available language otherwise.
	 * 
	 * @param nameId the name ID
	 * @return the name string, or {@code null} if not found
	 */
	public final String getName(int nameId)
	{
		Dictionary<Integer, String> names = getNameDictionary(nameId);
		if (names == null)
		{
			return null;
		}

		if (names.size() <= 0)
		{
			return null;
		}

		String name;
		boolean found;
		String[] value;
		value = new String[1];
		// 1033 is the English (United States) language ID
		found = names.tryGetValue(1033, value);
		name = value[0];
		// With no English entry, the string from whichever language enumerates first is used.
		if (!found)
		{
			name = getFirstValue(names);
		}
		return name;
	}

	/**
	 * Gets the name string for the specified name ID in a specific language.
	 * 
	 * @param nameId the name ID
	 * @param languageId the language ID
	 * @return the name string, or {@code null} if not found
	 */
	public final String getNameInLanguage(int nameId, int languageId)
	{
		Dictionary<Integer, String> names = getNameDictionary(nameId);
		if (names == null)
		{
			return null;
		}

		if (names.size() <= 0)
		{
			return null;
		}

		String[] value;
		value = new String[1];
		// Only an exact language match counts; there is no English or any-language fallback here.
		names.tryGetValue(languageId, value);
		return value[0];
	}

	/**
	 * Returns all name strings for the specified name ID, ignoring language IDs.
	 * 
	 * @param nameId the name ID
	 * @return an array of name strings, or {@code null} if the name ID is not supported
	 */
	public final String[] getAllNames(int nameId)
	{
		Dictionary<Integer, String> names = getNameDictionary(nameId);
		// null means the name ID has no storage; a supported ID with no strings yields an empty
		// array instead.
		if (names == null)
		{
			return null;
		}

		// Sized from the dictionary so each enumerated value gets one slot; the order follows
		// enumeration, not language ID.
		String[] result = new String[names.size()];
		int index = 0;
		IGenericEnumerator<String> values = names.getValues().iterator();
		try
		{
			while (values.hasNext())
			{
				result[index] = values.next();
				index++;
			}
		}
		finally
		{
			if (TypeHelper.isInstance(values, Disposable.class))
			{
				((Disposable)values).dispose();
			}
		}

		return result;
	}

	/**
	 * Pairs each name ID 4 entry with the name ID 1 string of the same language, falling back to English
	 * and then to any available language.
	 * 
	 * @return an array of {@link FontFaceEntry}, or {@code null} if no data is available
	 */
	public final FontFaceEntry[] getNameRecords()
	{
		Dictionary<Integer, String> names = getNameDictionary(4);
		Dictionary<Integer, String> unicode = getNameDictionary(1);

		// Each record pairs an ID 4 string with an ID 1 string, so if either dictionary is absent
		// or empty, no records are built.
		if (names == null || unicode == null || names.size() == 0 || unicode.size() == 0)
		{
			return null;
		}

		FontFaceEntry[] records = new FontFaceEntry[names.size()];
		int index = 0;
		IGenericEnumerator<KeyValuePair<Integer, String>> entries = names.iterator();
		try
		{
			while (entries.hasNext())
			{
				final KeyValuePair<Integer, String> pair = entries.next();

				String name;
				boolean found;
				String[] value;
				value = new String[1];
				// The same language ID is tried first; the English and first-value fallbacks below
				// still give each record an ID 1 string from some language.
				found = unicode.tryGetValue(pair.getKey(), value);
				name = value[0];
				if (!found)
				{
					// Try English as default.
					value = new String[1];
					boolean foundEnglish;

					value[0] = name;
					foundEnglish = unicode.tryGetValue(1033, value);
					name = value[0];
					if (!foundEnglish)
					{
						name = getFirstValue(unicode);
					}
				}

				records[index++] = new FontFaceEntry(name, pair.getValue());
			}
		}
		finally
		{
			if (TypeHelper.isInstance(entries, Disposable.class))
			{
				((Disposable)entries).dispose();
			}
		}

		return records;
	}

	/**
	 * Returns the appropriate name dictionary for the specified name ID.
	 */
	private Dictionary<Integer, String> getNameDictionary(int nameId)
	{
		switch (nameId)
		{
			case 1:
				return macNames;
			case 2:
				return unicodeNames;
			case 4:
				return windowsNames;
			case 6:
				return customNames;
			default:
				return null;
		}
	}
}
