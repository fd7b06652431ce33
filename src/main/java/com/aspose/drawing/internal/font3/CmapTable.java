/*
 * Parses a cmap table into subtables of formats 2, 4, 6 and 10, grouped in lists keyed by their
 * platform and encoding pair. getPreferredSubtable picks one subtable, favouring platform 3 with
 * encoding 0 or 1; getGlyphCache, applyMapping and write all build on that choice, with
 * getFallbackSubtable as a backup. applyMapping can register a new 3/1 subtable, which changes
 * what later preferred lookups return. write emits a cmap holding only the preferred subtable.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.cmap2.CmapSubtable;
import com.aspose.drawing.internal.cmap2.HighByteCmap;
import com.aspose.drawing.internal.cmap2.RangeCmap;
import com.aspose.drawing.internal.cmap.SegmentCmap;
import com.aspose.drawing.internal.cmap2.TrimmedCmap;
import com.aspose.drawing.internal.enums2.DictionaryEntry;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.encoding2.SortedIntMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

public class CmapTable extends TableWriter
{

	public static final int PLATFORM_0 = 0;

	public static final int PLATFORM_1 = 1;

	public static final int PLATFORM_3 = 3;

	public static final int ENCODING_0 = 0;

	public static final int ENCODING_1 = 1;

	public static final int FORMAT_10 = 10;

	public static final int FORMAT_0 = 0;

	public static final int FORMAT_1 = 1;

	public static final int FORMAT_2 = 2;

	public static final int FORMAT_3 = 3;

	public static final int VALUE_25 = 25;

	public static final int LANGUAGE_EN_US = 1033;

	private static final String KEY_FORMAT = "{0}_{1}";

	/**
	 * Maps a key such as "3_1" to a List of CmapEntry in file order; pairs that repeat in the file
	 * share one list.
	 */
	private final Hashtable2 subtables = new Hashtable2();

	public CmapTable(com.aspose.drawing.internal.encoding2.BinaryReader reader)
	{
		Stream stream;
		long tableStart;
		int tableCount;
		stream = reader.getStream();
		// Record offsets are relative to the table start, so it is captured before the header is
		// read.
		tableStart = stream.getPosition();
		if (reader.readUInt16() != 0)
		{
			throw new InvalidOperationException("Unexpected cmap table version.");
		}
		tableCount = reader.readUInt16();
		for (int index = 0; index < tableCount; index++)
		{
			int platformId;
			int encodingId;
			long offset;
			int nextRecord;
			int format;
			CmapSubtable subtable;
			CmapEntry entry;
			String key;
			platformId = reader.readUInt16();
			encodingId = reader.readUInt16();
			offset = reader.readUInt32();
			nextRecord = (int) stream.getPosition();
			stream.setPosition(tableStart + offset);
			format = reader.readUInt16();
			// formats above 6 carry an extra 16-bit field after the format
			if (format > 6)
			{
				reader.readUInt16();
			}
			subtable = null;
			switch (format)
			{
			case 2:
				subtable = new HighByteCmap(platformId, encodingId, this);
				break;
			// Format 4 is kept for platform 0, for platform 3 with encoding 1, or for any encoding
			// 0; e.g. 3/10 is skipped, but 1/0 is kept.
			case 4:
				if (platformId != 0 && (platformId != 3 || encodingId != 1) && encodingId != 0)
				{
					break;
				}
				subtable = new SegmentCmap(platformId, encodingId, this);
				break;
			case 6:
				subtable = new TrimmedCmap(platformId, encodingId, this);
				break;
			case 10:
				subtable = new RangeCmap(platformId, encodingId, this);
				break;
			// Formats not listed, such as 0 or 12, are skipped without error.
			default:
				break;
			}
			if (subtable != null)
			{
				subtable.read(reader);
				// The entry's constructor makes a default SegmentCmap, which is then replaced by
				// the parsed subtable.
				entry = new CmapEntry(platformId, encodingId, this);
				entry.subtable = subtable;
				key = makeKey(platformId, encodingId);
				if (!this.subtables.containsKey(key))
				{
					this.subtables.put(key, new List<CmapEntry>());
				}
				((List) this.subtables.get(key)).addItem(entry);
			}
			stream.setPosition(nextRecord);
		}
		// A table whose records all use skipped formats is rejected.
		if (this.subtables.isEmpty())
		{
			throw new InvalidOperationException("Cannot find a required cmap table.");
		}
	}

	/**
	 * Joins the two ids with an underscore; (3, 1) gives "3_1".
	 */
	private static String makeKey(int platformId, int encodingId)
	{
		return StringFormatter.format("{0}_{1}", new Object[] { Integer.valueOf(platformId), Integer.valueOf(encodingId) });
	}

	/**
	 * Returns an empty array for an unknown pair, otherwise that pair's subtables in the order
	 * they were added.
	 */
	public CmapSubtable[] getSubtables(int platformId, int encodingId)
	{
		String key;
		CmapEntry[] entries;
		List<CmapSubtable> result;
		key = makeKey(platformId, encodingId);
		if (!this.subtables.containsKey(key))
		{
			return new CmapSubtable[0];
		}
		entries = (CmapEntry[]) ((List) this.subtables.get(key)).toArray(new CmapEntry[0]);
		result = new List<CmapSubtable>();
		for (CmapEntry entry : entries)
		{
			result.addItem(entry.subtable);
		}
		return result.toArray(new CmapSubtable[0]);
	}

	/**
	 * Tries the preferred subtable, then the fallback, and only then builds an empty GlyphCache
	 * flagged by whether a 3/0 subtable exists.
	 */
	GlyphCache getGlyphCache(HorizontalMetrics metrics)
	{
		CmapSubtable preferred;
		CmapSubtable fallback;
		preferred = this.getPreferredSubtable();
		if (preferred != null)
		{
			return preferred.buildCharMap(metrics);
		}
		fallback = this.getFallbackSubtable();
		if (fallback != null)
		{
			return fallback.buildCharMap(metrics);
		}
		return new GlyphCache(this.hasSymbolCmap());
	}

	/**
	 * An existing preferred subtable is cast to SegmentCmap and updated in place. Without one, a
	 * new 3/1 SegmentCmap is built and registered, so later getPreferredSubtable calls return it.
	 */
	void applyMapping(SortedIntMap mapping)
	{
		CmapSubtable preferred;
		SegmentCmap segmentCmap;
		CmapEntry entry;
		String key;
		preferred = this.getPreferredSubtable();
		if (preferred != null)
		{
			((SegmentCmap) preferred).applyMapping(mapping);
		}
		else
		{
			segmentCmap = new SegmentCmap(PLATFORM_3, ENCODING_1, this);
			segmentCmap.applyMapping(mapping);
			entry = new CmapEntry(PLATFORM_3, ENCODING_1, this);
			entry.subtable = segmentCmap;
			key = makeKey(PLATFORM_3, ENCODING_1);
			if (!this.subtables.containsKey(key))
			{
				this.subtables.put(key, new List<CmapEntry>());
			}
			((List) this.subtables.get(key)).addItem(entry);
		}
	}

	/**
	 * Keys are visited in hashtable order. Platforms 0 and 2, and platform 3 with encoding 4 or
	 * 10, are appended as candidates; platform 3 with encoding 0 or 1 goes to the front and ends
	 * the search. With 0/3 seen first and then 3/1, the result is 3/1. Among appended candidates,
	 * the first one visited wins, and platform 1 is never chosen.
	 */
	public CmapSubtable getPreferredSubtable()
	{
		boolean found;
		CmapSubtable subtable;
		List<CmapSubtable> candidates;
		found = false;
		candidates = new List<CmapSubtable>();
		for (String key : (ICollectionView<String>) this.subtables.keys())
		{
			Iterator iterator = ((List) this.subtables.get(key)).iterator();
			try
			{
				while (iterator.hasNext())
				{
					CmapEntry entry = (CmapEntry) iterator.next();
					subtable = entry.subtable;
					switch (subtable.getPlatformId())
					{
					case 0:
					case 2:
						candidates.addItem(subtable);
						break;
					case 3:
					{
						// Masks the id to an unsigned 16-bit value before comparing.
						int encodingId = subtable.getEncodingId() & 0xffff;
						if (encodingId == 0)
						{
							candidates.insertItem(0, subtable);
							found = true;
						}
						else if (encodingId == 1)
						{
							candidates.insertItem(0, subtable);
							found = true;
						}
						else if (encodingId == 10)
						{
							candidates.addItem(subtable);
						}
						else if (encodingId == 4)
						{
							candidates.addItem(subtable);
						}
						break;
					}
					default:
						break;
					}
					if (found)
					{
						break;
					}
				}
			}
			finally
			{
				// Iterators that implement Disposable are released even when the loop exits early.
				if (TypeHelper.isInstance(iterator, Disposable.class))
				{
					((Disposable) iterator).dispose();
				}
			}
			if (found)
			{
				break;
			}
		}
		if (!candidates.isEmpty())
		{
			return candidates.get_Item(0);
		}
		return null;
	}

	/**
	 * Returns the first entry of the first non-empty list in hashtable order, or null when none is
	 * found.
	 */
	public CmapSubtable getFallbackSubtable()
	{
		Iterator iterator = this.subtables.iterator();
		try
		{
			while (iterator.hasNext())
			{
				List entries = (List) ((DictionaryEntry) iterator.next()).getValue();
				if (!entries.isEmpty())
				{
					return ((CmapEntry) entries.get_Item(0)).subtable;
				}
			}
			return null;
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Writes nothing when no subtable is preferred. Otherwise it writes version 0, a count of one,
	 * and one encoding record.
	 */
	@Override
	void write(com.aspose.drawing.internal.encoding2.BinaryWriter writer)
	{
		CmapSubtable preferred;
		CmapEntry[] entries;
		CmapEntry entry;
		int offset;
		preferred = this.getPreferredSubtable();
		if (preferred == null)
		{
			return;
		}
		entries = new CmapEntry[1];
		entries[0] = this.findEntry(preferred);
		writer.writeInt16(0);
		writer.writeInt16(entries.length);
		offset = 0;
		for (int index = 0; index < entries.length; index++)
		{
			entry = entries[index];
			if (entry == null)
			{
				continue;
			}
			// Builds first so the serialized bytes and their length exist before the offset is
			// written.
			entry.build();
			writer.writeInt16(entry.platformId);
			writer.writeInt16(entry.encodingId);
			// The header takes 4 bytes and each record 8, so one record puts the data at 4 + 8 + 0
			// = 12.
			writer.writeInt32(4 + (entries.length * 8) + offset);
			offset += (int) entry.length;
		}
		for (int index = 0; index < entries.length; index++)
		{
			entry = entries[index];
			if (entry == null)
			{
				continue;
			}
			writer.write(entry.data, 0, entry.data.length);
		}
	}

	/**
	 * Matches by ObjectUtils.areEqual and returns the first matching entry in hashtable order, or
	 * null.
	 */
	private CmapEntry findEntry(CmapSubtable subtable)
	{
		for (String key : (ICollectionView<String>) this.subtables.keys())
		{
			Iterator iterator = ((List) this.subtables.get(key)).iterator();
			try
			{
				while (iterator.hasNext())
				{
					CmapEntry entry = (CmapEntry) iterator.next();
					if (ObjectUtils.areEqual(entry.subtable, subtable))
					{
						return entry;
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstance(iterator, Disposable.class))
				{
					((Disposable) iterator).dispose();
				}
			}
		}
		return null;
	}

	/**
	 * True when any 3/0 subtable was parsed or added.
	 */
	public boolean hasSymbolCmap()
	{
		CmapSubtable[] symbolSubtables;
		symbolSubtables = this.getSubtables(PLATFORM_3, ENCODING_0);
		if (symbolSubtables.length > 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Pairs a platform and encoding with a subtable; build fills data and length with the
	 * subtable's serialized bytes.
	 */
	private static class CmapEntry
	{
		private final int platformId;
		private final int encodingId;
		private byte[] data;
		private long length;
		private CmapSubtable subtable;

		public CmapEntry(int platformId, int encodingId, TableWriter owner)
		{
			this.platformId = platformId;
			this.encodingId = encodingId;
			this.subtable = new SegmentCmap(platformId, encodingId, owner);
		}

		public void build()
		{
			MemoryStream stream;
			com.aspose.drawing.internal.encoding2.BinaryWriter writer;
			stream = new MemoryStream();
			try
			{
				writer = new com.aspose.drawing.internal.encoding2.BinaryWriter(stream);
				this.subtable.write(writer);
				stream.flush();
				stream.setPosition(0L);
				this.data = stream.toArray();
				this.length = this.data.length;
			}
			finally
			{
				// The memory stream is disposed even if the subtable's write throws.
				stream.dispose();
			}
		}
	}
}
