/*
 * Reads a script list: a count, then that many four-character tags with 16-bit offsets. It parses
 * one ScriptTable at this table's start plus each offset, keyed by tag. readOffsetMap gathers all
 * entries before any script is parsed, because each script parse moves the reader.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public class ScriptList extends OpenTypeTable
{
	
	private final Dictionary<String, ScriptTable> scripts = new Dictionary<String, ScriptTable>();

	ScriptList(long offset)
	{
		super(offset);
	}

	/**
	 * @param tag
	 * @return - null if table not found!
	 */

	public final ScriptTable getScript(String tag)
	{
		// Returns null for an unknown tag instead of throwing.
		return scripts.containsKey(tag) ? scripts.get_Item(tag) : null;
	}

	public final Dictionary<String, ScriptTable> getScripts()
	{
		return scripts;
	}

	@Override
	public void parse(FontReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);

		int scriptCount = reader.readUInt16() & 0xFFFF;
		// Reads scriptCount tag and offset pairs starting where the count ended.
		Dictionary<String, Long> scriptsList = this.readOffsetMap(scriptCount, reader);

		Iterator iterator = scriptsList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, Long> pair = (KeyValuePair<String, Long>) iterator.next();
				// A script at offset 40 inside a list at 200 is parsed at 240.
				ScriptTable s = new ScriptTable((offset & 0xFFFFFFFFL) + pair.getValue(), pair.getKey());
				OpenTypeTable.loadTable(s, reader);
				scripts.addItem(pair.getKey(), s);
			}
		}
		finally
		{
			if (TypeHelper.is(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		// The number of scripts stored must equal the count read; otherwise parsing fails.
		if (scripts.size() != (scriptCount & 0xFFFF))
		{
			throw new OperationException("incorrect count of script tables");
		}
	}
}
