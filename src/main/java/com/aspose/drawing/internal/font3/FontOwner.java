package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.cmap2.CmapSubtable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The loaded font file behind a face: its bytes, the table directory of the face and the tables
 * that the face was read from. CmapBuilder fills it and writes fonts from it.
 */
public class FontOwner
{
	private final byte[] data;
	private final boolean embedded;
	final Map<String, TableRecord> tables = new LinkedHashMap<String, TableRecord>();
	HeadTable head;
	MaxpTable maxp;
	HorizontalMetrics hmtx;
	CmapTable cmap;
	int metricCount;

	FontOwner(byte[] data, boolean embedded)
	{
		this.data = data;
		this.embedded = embedded;
	}

	/**
	 * Gets the bytes of the font file.
	 */
	byte[] getData()
	{
		return data;
	}

	/**
	 * Tells whether the font was given as data rather than read from a font file.
	 */
	public boolean isEmbedded()
	{
		return embedded;
	}

	/**
	 * Gets the cmap subtable that the face maps characters through: the preferred one, else the
	 * fallback one, or null.
	 */
	public CmapSubtable getCmapTable()
	{
		if (cmap == null)
		{
			return null;
		}
		CmapSubtable preferred = cmap.getPreferredSubtable();
		return preferred != null ? preferred : cmap.getFallbackSubtable();
	}

	/**
	 * Gets a table record of the face, or null when the face has no such table.
	 */
	TableRecord getTable(String tag)
	{
		return tables.get(tag);
	}
}
