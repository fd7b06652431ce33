package com.aspose.drawing.internal.cmap;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.cmap2.CmapSubtable;
import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.encoding2.BinaryWriter;
import com.aspose.drawing.internal.encoding2.SortedIntMap;
import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.font3.CmapTable;
import com.aspose.drawing.internal.font3.GlyphCache;
import com.aspose.drawing.internal.font3.HorizontalMetric;
import com.aspose.drawing.internal.font3.HorizontalMetrics;
import com.aspose.drawing.internal.font3.TableWriter;

/**
 * Format 4 cmap subtable (segment mapping to delta values) of a font's cmap table: ranges of
 * character codes, each mapped through a delta or through the glyph id array.
 */
public class SegmentCmap extends CmapSubtable
{
	private final TableWriter owner;
	private int language;
	private int segCount;
	private int searchRange;
	private int entrySelector;
	private int rangeShift;
	private int[] endCodes = new int[0];
	private int[] startCodes = new int[0];
	private int[] idDeltas = new int[0];
	private int[] idRangeOffsets = new int[0];
	private int[] glyphIdArray = new int[0];

	public SegmentCmap(int platformId, int encodingId, TableWriter table)
	{
		super(platformId, encodingId, table);
		this.owner = table;
	}

	/**
	 * Gets the number of segments (ranges of character codes).
	 */
	public final int getRangeCount()
	{
		return segCount;
	}

	/**
	 * Gets the first character code of each segment.
	 */
	public final int[] getStartCodes()
	{
		return startCodes;
	}

	/**
	 * Gets the last character code of each segment.
	 */
	public final int[] getEndCodes()
	{
		return endCodes;
	}

	/**
	 * Reads the subtable after its format field: length, language, the segment arrays and the
	 * glyph id array that fills the rest of the length.
	 */
	@Override
	public void read(BinaryReader reader)
	{
		int length = reader.readUInt16();
		language = reader.readUInt16();
		segCount = reader.readUInt16() / 2;
		searchRange = reader.readUInt16();
		entrySelector = reader.readUInt16();
		rangeShift = reader.readUInt16();
		endCodes = readArray(reader, segCount);
		reader.readUInt16(); // reserved pad
		startCodes = readArray(reader, segCount);
		idDeltas = readArray(reader, segCount);
		idRangeOffsets = readArray(reader, segCount);
		// 16 bytes of header and pad, then four arrays of segCount entries
		int rest = length - (16 + 8 * segCount);
		glyphIdArray = readArray(reader, rest > 0 ? rest / 2 : 0);
		super.read(reader);
	}

	private static int[] readArray(BinaryReader reader, int count)
	{
		int[] values = new int[count];
		for (int i = 0; i < count; i++)
		{
			values[i] = reader.readUInt16();
		}
		return values;
	}

	@Override
	public void write(BinaryWriter writer)
	{
		writer.writeUInt16(4);
		writer.writeUInt16(16 + segCount * 8 + glyphIdArray.length * 2);
		writer.writeUInt16(language);
		writer.writeUInt16(segCount * 2);
		writer.writeUInt16(searchRange);
		writer.writeUInt16(entrySelector);
		writer.writeUInt16(rangeShift);
		writeArray(writer, endCodes);
		writer.writeUInt16(0); // reserved pad
		writeArray(writer, startCodes);
		writeArray(writer, idDeltas);
		writeArray(writer, idRangeOffsets);
		writeArray(writer, glyphIdArray);
	}

	private static void writeArray(BinaryWriter writer, int[] values)
	{
		for (int value : values)
		{
			writer.writeUInt16(value & 0xFFFF);
		}
	}

	/**
	 * Gets the glyph of a character: 0 when no segment holds it.
	 */
	@Override
	public int getGlyphIndex(char c)
	{
		for (int i = 0; i < segCount; i++)
		{
			if (c > endCodes[i])
			{
				continue;
			}
			if (c < startCodes[i])
			{
				return 0;
			}
			if (idRangeOffsets[i] == 0)
			{
				return (c + idDeltas[i]) & 0xFFFF;
			}
			// The range offset counts bytes from the segment's own idRangeOffset entry.
			int index = idRangeOffsets[i] / 2 + (c - startCodes[i]) - (segCount - i);
			if (index < 0 || index >= glyphIdArray.length)
			{
				return 0;
			}
			int glyph = glyphIdArray[index];
			return glyph == 0 ? 0 : (glyph + idDeltas[i]) & 0xFFFF;
		}
		return 0;
	}

	/**
	 * Builds the glyphs of every character that the segments map, with their horizontal metrics.
	 */
	@Override
	public GlyphCache buildCharMap(HorizontalMetrics hmtxTable)
	{
		GlyphCache charmap = new GlyphCache(((CmapTable) owner).hasSymbolCmap());
		for (int i = 0; i < segCount; i++)
		{
			for (int code = startCodes[i]; code <= endCodes[i] && code < 0xFFFF; code++)
			{
				int glyph = getGlyphIndex((char) code);
				HorizontalMetric hmtx = hmtxTable.getMetric(glyph);
				Glyph g = new Glyph(code, glyph, hmtx.getAdvanceWidth(), hmtx.getLeftSideBearing());
				charmap.addGlyph(g);
				if (glyph == 0)
				{
					charmap.setDefaultGlyph(g);
				}
			}
		}
		return charmap;
	}

	/**
	 * Replaces the segments by one segment a character, mapping each character of the mapping
	 * (sorted by character code) to its glyph. The last character must be 0xFFFF, mapped to
	 * glyph 0, as the format requires.
	 */
	public final void applyMapping(SortedIntMap mapping)
	{
		final int missingChar = 0xFFFF;
		int last = mapping.getCount() - 1;
		if (last < 0 || mapping.getKeyAt(last) != missingChar)
		{
			throw new InvalidOperationException("Last character is supposed to be the 0xffff (the missing character).");
		}
		if (TypeHelper.unbox(mapping.getValueAt(last), int.class).intValue() != 0)
		{
			throw new InvalidOperationException("Glyph index for the missing character is expected to be zero.");
		}

		segCount = mapping.getCount();
		int power = 1;
		int log = 0;
		while (power * 2 <= segCount)
		{
			power *= 2;
			log++;
		}
		searchRange = 2 * power;
		entrySelector = log;
		rangeShift = 2 * segCount - searchRange;

		endCodes = new int[segCount];
		startCodes = new int[segCount];
		idDeltas = new int[segCount];
		idRangeOffsets = new int[segCount];
		glyphIdArray = new int[0];
		for (int i = 0; i < segCount; i++)
		{
			int code = mapping.getKeyAt(i);
			int glyph = TypeHelper.unbox(mapping.getValueAt(i), int.class).intValue();
			endCodes[i] = code;
			startCodes[i] = code;
			idDeltas[i] = (glyph - code) & 0xFFFF;
		}
	}
}
