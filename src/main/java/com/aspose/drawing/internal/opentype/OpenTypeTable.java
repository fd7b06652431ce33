package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.List;

/**
* Abstract base class for tables loaded from an OpenType font.
* <p>
*/

public abstract class OpenTypeTable
{
	/**
	* Offset to the beginning of the table record.
	*/

	protected long offset;

	protected OpenTypeTable(long o)
	{
		super();
		// Offsets are held as unsigned 32-bit values inside a long.
		offset = o & 0xFFFFFFFFL;
	}

	protected OpenTypeTable(long baseOffset, long tableOffset)
	{
		super();
		// A zero relative offset marks an absent table, so building one is an error.
		if (tableOffset == 0)
		{
			throw new OperationException("Trying to load table with zero offset");
		}

		offset = (baseOffset + tableOffset) & 0xFFFFFFFFL;
	}

	/**
	 * Reads count records, each a 4-byte tag and an unsigned 16-bit offset. The offsets stay
	 * relative to the caller's table.
	 */
	public static Dictionary<String, Long> readOffsetMap(int count, FontReader reader)
	{
		Dictionary<String, Long> translation = new Dictionary<String, Long>();
		for (int i = 0; i < count; i++)
		{
			String tag = reader.readTag(4);
			long offset = reader.readUInt16() & 0xFFFF;

			translation.addItem(tag, offset);
		}

		return translation;
	}

	protected static List<Integer> readIntegers(FontReader reader)
	{
		return com.aspose.drawing.system.collections.Generic.List.toJava(readIntegerList(reader));
	}

	public static com.aspose.drawing.system.collections.Generic.List<Integer> readIntegerList(FontReader reader)
	{
		// The count is an unsigned 16-bit prefix. The mask keeps 0xFFFF as 65535, not -1.
		int count = reader.readUInt16();

		com.aspose.drawing.system.collections.Generic.List<Integer> integers =
				new com.aspose.drawing.system.collections.Generic.List<Integer>(count & 0xFFFF);

		for (int i = 0; i < (count & 0xFFFF); i++)
		{
			int n = reader.readUInt16();
			integers.addItem(n);
		}

		return integers;
	}

	/**
	 * A zero offset is rejected before parse runs. The same table is returned so calls can be
	 * chained.
	 */
	public static <T extends OpenTypeTable> T loadTable(T table, FontReader reader)
	{
		if ((table.getOffset() & 0xFFFFFFFFL) == 0)
		{
			throw new OperationException("Trying to load table with zero offset");
		}

		table.parse(reader);
		return table;
	}

	protected static List<Object> readObjectList(FontReader reader)
	{
		return com.aspose.drawing.system.collections.Generic.List.toJava(createList(reader));
	}

	public static <SetType extends java.lang.Object, RuleTableType extends OpenTypeTable> com.aspose.drawing.system.collections.Generic.List<SetType> createList(
			FontReader reader)
	{
		com.aspose.drawing.system.collections.Generic.List<SetType> result =
				new com.aspose.drawing.system.collections.Generic.List<SetType>();

		return result;
	}

	/**
	 * Same zero-offset check as loadTable, but this calls parseLookupSubtables instead of parse.
	 */
	public static LookupListTable<LookupSubtableList> loadDeferredTable(LookupListTable<LookupSubtableList> table,
			FontReader reader)
	{
		if ((table.getOffset() & 0xFFFFFFFFL) == 0)
		{
			throw new OperationException("Trying to load table with zero offset");
		}

		table.parseLookupSubtables(reader);
		return table;
	}

	/**
	* Offset to the beginning of the table record.
	*/

	public final long getOffset()
	{
		return offset;
	}

	/**
	* When overridden in a derived class, parses the table data.
	* <p>
	* {@link #getOffset} method specifies the beginning offset of the raw data for the current table in the font file. The
	* method sets the position of
	* the {@code reader} stream to the beginning of the table data and parses it.
	* <p>
	* 
	* @param reader
	*            The reader that provides access to the raw table data.
	*/
	public abstract void parse(FontReader reader);
}
