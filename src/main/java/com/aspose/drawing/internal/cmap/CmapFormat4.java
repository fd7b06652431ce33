/*
 * Holds a segment-mapping cmap subtable: parallel arrays of segment end codes, start codes, deltas
 * and range offsets, plus a glyph id array. The arrays come either from read, which parses them
 * from a stream, or from loadFromGlyphs, which builds one single-code segment per entry. write
 * serializes them back in the same layout. getGlyphIndex scans the segments in order, buildCharMap
 * expands every segment into Glyph entries with horizontal metrics, and addMapping records the
 * first glyph given for each code in charToGlyph.
 */
package com.aspose.drawing.internal.cmap;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.font2.FontTableWriter;
import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.font2.GlyphTable;
import com.aspose.drawing.internal.font2.HmtxTable;
import com.aspose.drawing.internal.font2.IndexPair;
import com.aspose.drawing.internal.font2.TableWriter;
import com.aspose.drawing.internal.encoding2.SortedIntMap;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.palette.EndianWriter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.SortedList;

public class CmapFormat4 extends CmapSubtable
{
	/**
	 * Binary-search header values: read copies them from the stream, loadFromGlyphs derives them
	 * from segCount, and write emits them unchanged.
	 */
	public int searchRange;
	public int entrySelector;
	public int rangeShift;
	private final SortedList<Integer, Integer> charToGlyph = new SortedList<Integer, Integer>();
	private int segCount;
	private int[] endCodes;
	private int[] startCodes;
	private int[] idDeltas;
	private int[] glyphIdArray;
	private int[] idRangeOffsets;
	private int language;

	public CmapFormat4(TableWriter encoding)
	{
		this(3, 1, encoding);
	}

	public CmapFormat4(int platformID, int encodingID, TableWriter encoding)
	{
		super(platformID, encodingID, encoding);
	}

	/**
	 * Writes each element as 16 bits, in array order.
	 */
	private static void writeArray(int[] arr, EndianWriter ew)
	{
		for (int value : arr)
		{
			ew.writeInt16(value);
		}
	}

	public final int getSegCount()
	{
		return segCount;
	}

	public final int[] getEndCodes()
	{
		return endCodes;
	}

	public final int[] getStartCodes()
	{
		return startCodes;
	}

	@Override
	public void read(EndianReader er)
	{
		int len = er.readUInt16() & 0xFFFF;
		language = er.readUInt16() & 0xFFFF;
		// The stored value is segCount * 2, so halving gives the segment count: 0x0014 gives 10
		// segments.
		segCount = (er.readUInt16() & 0xFFFF) / 2 & 0xFFFF;
		searchRange = er.readUInt16() & 0xFFFF;
		entrySelector = er.readUInt16() & 0xFFFF;
		rangeShift = er.readUInt16() & 0xFFFF;
		endCodes = new int[segCount];
		for (int i = 0; i < endCodes.length; ++i)
		{
			endCodes[i] = er.readUInt16() & 0xFFFF;
		}
		er.readUInt16(); // reserved
		startCodes = new int[segCount];
		idDeltas = new int[segCount];
		idRangeOffsets = new int[segCount];
		for (int i = 0; i < startCodes.length; ++i)
		{
			startCodes[i] = er.readUInt16() & 0xFFFF;
		}
		for (int i = 0; i < idDeltas.length; ++i)
		{
			idDeltas[i] = er.readUInt16() & 0xFFFF;
		}
		for (int i = 0; i < idRangeOffsets.length; ++i)
		{
			idRangeOffsets[i] = er.readUInt16() & 0xFFFF;
		}
		// The glyph id array fills whatever the declared length leaves after the 16 header bytes
		// and the four arrays of 2 bytes per segment. Length 100 with 10 segments leaves 100 - 96
		// = 4 bytes, which is 2 entries.
		int read = (len & 0xFFFF) - (8 * segCount + 8 * 2);
		glyphIdArray = new int[read / 2];
		for (int i = 0; i < glyphIdArray.length; ++i)
		{
			glyphIdArray[i] = er.readUInt16() & 0xFFFF;
		}
		super.read(er);
	}

	@Override
	public void addMapping(int charCode, int glyphIndex)
	{
		// A code that is already present keeps its first glyph, and later mappings for it are
		// ignored.
		if (!charToGlyph.containsKey(charCode))
		{
			charToGlyph.addItem(charCode, glyphIndex);
		}
	}

	@Override
	public GlyphTable buildCharMap(HmtxTable hmtx)
	{
		GlyphTable table = new GlyphTable(((FontTableWriter) getEncoding()).getSource());

		for (int i = 0; i < segCount; ++i)
		{
			// Every code in each segment is added, including those that map to glyph 0. Code 65535
			// is forced to glyph 0 rather than looked up.
			for (int j = startCodes[i]; j <= endCodes[i]; ++j)
			{
				int glyphIndex;
				if (j < 65535)
					glyphIndex = getGlyphIndex((char) j);
				else
					glyphIndex = 0;

				IndexPair hmetric = hmtx.getHMetric(glyphIndex);
				Glyph glyph = new Glyph((char) j, glyphIndex, (int) (hmetric.glyphIndex & 0xFFFF), hmetric.depth);
				table.addGlyph(glyph);
				if (glyph.getGlyphIndex() == 0)
					table.setDefaultGlyph(glyph);
			}
		}
		return table;
	}

	@Override
	public void write(EndianWriter ew)
	{
		ew.writeInt16(4);
		// The length field mirrors the formula in read: 16 header bytes, plus four 2-byte arrays
		// per segment, plus the glyph ids.
		ew.writeInt16(16 + (getSegCount() * 8) + (glyphIdArray.length * 2));
		ew.writeInt16(language);
		// The segment count is stored doubled, matching the halving in read.
		ew.writeInt16(getSegCount() * 2);
		ew.writeInt16(searchRange);
		ew.writeInt16(entrySelector);
		ew.writeInt16(rangeShift);
		writeArray(endCodes, ew);
		ew.writeInt16(0); // reserved
		writeArray(startCodes, ew);
		writeArray(idDeltas, ew);
		writeArray(idRangeOffsets, ew);
		writeArray(glyphIdArray, ew);
	}

	@Override
	public int getGlyphIndex(int codepoint)
	{
		for (int i = 0; i < segCount; ++i)
		{
			// A segment matches when start <= code <= end. The else branch returns 0 at the first
			// segment that ends at or after the code without containing it, which relies on end
			// codes being in ascending order.
			if ((codepoint <= endCodes[i]) && (startCodes[i] <= codepoint))
			{
				// Without a range offset, the glyph is the code plus the delta modulo 65536.
				// Deltas are held unsigned, so code 0x41 with delta 0xFFE3 gives (65 + 65507) %
				// 65536 = 36.
				if (idRangeOffsets[i] <= 0)
					return (codepoint + idDeltas[i]) % 65536;

				// Indexing magic!  glyphIndex is a relative
				// position to this specific idRangeOffets value.
				// (Pointer arithmetic might make this easier to
				// understand)
				int glyphIndex = (idRangeOffsets[i] / 2) + (codepoint - startCodes[i]) - (segCount - i);
				// An index past the array falls through to the next segment. A stored 0 stays 0,
				// and other values get the delta added.
				if (glyphIndex < glyphIdArray.length)
					return glyphIdArray[glyphIndex] == 0 ? 0 : (glyphIdArray[glyphIndex] + idDeltas[i]) % 65536;
			}
			else if (codepoint <= endCodes[i])
			{
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Requires the last entry to be code 0xFFFF mapped to glyph 0, or it throws. Each entry
	 * becomes a one-code segment whose delta alone yields its glyph, so glyphIdArray stays empty
	 * and every idRangeOffset stays 0.
	 */
	public final void loadFromGlyphs(SortedIntMap glyphs)
	{
		final int MISSING_GLYPH_CHAR = 0xFFFF;
		final int missingGlyphIdx = glyphs.getCount() - 1;
		if (glyphs.getKeyAt(missingGlyphIdx) != MISSING_GLYPH_CHAR)
			throw new InvalidOperationException("Last character is supposed to be the 0xffff (the missing character).");

		if (TypeHelper.castTo(glyphs.getValueAt(missingGlyphIdx), int.class) != 0)
			throw new InvalidOperationException("Glyph index for the missing character is expected to be zero.");

		segCount = glyphs.getCount() & 0xFFFF;
		// searchRange is twice the largest power of two not above segCount. With 10 segments,
		// floor(log2 10) = 3, so 2 << 3 = 16; entrySelector is log2(16 / 2) = 3 and rangeShift is
		// 2 * 10 - 16 = 4.
		searchRange = (int) (2 << TypeHelper.toInt(MathUtil.floor((MathUtil.log(segCount)) / MathUtil.log(2.0))));
		entrySelector = TypeHelper.toInt((MathUtil.log(searchRange / 2.0)) / MathUtil.log(2.0));
		rangeShift = 2 * segCount - searchRange;

		endCodes = new int[segCount];
		startCodes = new int[segCount];
		idDeltas = new int[segCount];
		idRangeOffsets = new int[segCount];
		glyphIdArray = new int[0];

		for (int i = 0; i < glyphs.getCount(); ++i)
		{
			int codePoint = glyphs.getKeyAt(i);
			int glyphIdx = (int) TypeHelper.castTo(glyphs.getValueAt(i), int.class);

			endCodes[i] = codePoint;
			startCodes[i] = codePoint; // in this case same
			// Storing glyph - code lets getGlyphIndex add the code back: code 0x41 mapped to glyph
			// 36 stores -29, and (65 - 29) % 65536 = 36.
			idDeltas[i] = glyphIdx - codePoint;
		}
	}
}
