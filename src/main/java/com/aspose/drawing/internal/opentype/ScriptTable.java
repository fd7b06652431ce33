/*
 * Parses a script table from a default language system offset, a language system count, and tag
 * and offset pairs. It loads a FeatureRecord for the default entry and one for each tagged entry,
 * all relative to this table's start. Tagged records are kept in a dictionary by language tag; the
 * default record is kept apart under the name "Default". A script tagged DFLT must have a default
 * entry and no others.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.core.StringExtensions;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public class ScriptTable extends TaggedTable
{
	private final Dictionary<String, FeatureRecord> languageSystems;
	/**
	 * Stays null when the stored default offset is zero.
	 */
	private FeatureRecord defaultLanguageSystem = null;

	ScriptTable(long offset, String t)
	{
		super(offset, t);
		languageSystems = new Dictionary<String, FeatureRecord>();
	}

	/**
	 * if DefaultLangSysOffset = 0 return null
	 */

	public final FeatureRecord getDefaultLanguageSystem()
	{
		return defaultLanguageSystem;
	}

	public final FeatureRecord getLanguageSystem(String tag)
	{
		if (!languageSystems.containsKey(tag))
		{
			return null;
		}
		return languageSystems.get_Item(tag);
	}

	public final Dictionary<String, FeatureRecord> getLanguageSystems()
	{
		return languageSystems;
	}

	@Override
	public void parse(FontReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);

		// Offsets count from this script table's start; 0 means there is no default language
		// system.
		long defaultOffset = reader.readUInt16() & 0xFFFF;
		int langSysCount = reader.readUInt16();

		if (StringExtensions.equals(getTag(), "DFLT"))
		// rule "If a script is "DFLT", use default langSys"
		{
			// For DFLT, a zero default offset or any language entry throws before the map is read.
			if (defaultOffset == 0 || (langSysCount & 0xFFFF) != 0)
			// a "DFLT" script needs a default record and no other records
			{
				throw new OperationException("Incorrect format for default script table");
			}
		}

		// The map is read before any FeatureRecord is parsed, since loading a record seeks the
		// reader elsewhere.
		Dictionary<String, Long> langSysMap = this.readOffsetMap(langSysCount & 0xFFFF, reader);

		if (defaultOffset != 0)
		// zero if not present
		{
			// A script at 300 with a default offset of 12 loads the default record at 312.
			FeatureRecord defaultLangSys = new FeatureRecord((this.offset & 0xFFFFFFFFL) + defaultOffset, "Default");
			OpenTypeTable.loadTable(defaultLangSys, reader);
			this.defaultLanguageSystem = defaultLangSys;
		}

		Iterator iterator = langSysMap.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, Long> lang = (KeyValuePair<String, Long>) iterator.next();
				FeatureRecord langSys = new FeatureRecord((this.offset & 0xFFFFFFFFL) + lang.getValue(), lang.getKey());
				OpenTypeTable.loadTable(langSys, reader);
				this.languageSystems.addItem(lang.getKey(), langSys);
			}
		}
		finally
		{
			if (TypeHelper.is(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		// The map size must match the stored count; otherwise parsing fails.
		if (this.languageSystems.size() != (langSysCount & 0xFFFF))
		{
			throw new OperationException("incorrect count of language system tables");
		}
	}
}
