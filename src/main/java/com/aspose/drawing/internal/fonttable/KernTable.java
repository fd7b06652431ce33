/*
 * Decodes a font's kern table into a TypefaceMetrics of glyph-pair adjustments, loaded on demand
 * through getKernPairs. readBody walks each subtable header, reads the pair records of the
 * subtables it accepts and seeks past the others using their stated length.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.truetype2.TypefaceMetrics;

public class KernTable extends FontTable
{
	public static final String TABLE_TAG = "kern";
	public static final String TABLE_TAG_ALIAS = "kern";
	
	
	private TypefaceMetrics kernPairs;
	
	KernTable(GlyphSource source, long checksum, long offset, long length)
	{
		super(source, checksum, offset, length);
	}
	
	public static KernTable create(GlyphSource source, long checksum, long offset, long length)
	{
		return new KernTable(source, checksum, offset, length);
	}
	
	public final TypefaceMetrics getKernPairs()
	{
		ensureLoaded();
		return kernPairs;
	}
	
	@Override
	public void readTableData(FontReader reader)
	{
		super.readTableData(reader);
	}
	
	@Override
	public void readBody(FontReader reader)
	{
		super.readBody(reader);
		kernPairs = TypefaceMetrics.create(getFont());
		reader.seek(getOffset() & 0xFFFFFFFFL);
		// The table version is read and discarded; only the subtable count is used.
		reader.readUInt16();
		int tables = reader.readUInt16();
		for (int i = 0;i < (tables & 0xFFFF);i++)
		{
			// Subtable version is skipped. The length is used only to step over a subtable that
			// is not read, since a large format 0 subtable can overflow its 16-bit length.
			long subtableStart = reader.getPosition();
			reader.readUInt16();
			int subtableLength = reader.readUInt16();
			int coverage = reader.readUInt16();
			
			// only subtables whose high coverage byte is zero are read
			if (((coverage & 0xFFFF) & 0xFF00) >> 8 == 0)
			{
				int count = reader.readUInt16();
				// These three reads skip the binary-search header words (searchRange,
				// entrySelector, rangeShift) that follow the pair count.
				reader.readUInt16();
				reader.readUInt16();
				reader.readUInt16();
				// Each record holds a left index, a right index and a signed adjustment, two bytes
				// each. A count of 3 therefore consumes 18 bytes and leaves the reader at the next
				// subtable.
				for (int r = 0;r < (count & 0xFFFF);r++)
				{
					int leftIndex = reader.readUInt16();
					int rightIndex = reader.readUInt16();
					short adjustment = reader.readFWord();
					kernPairs.setKerning(new GlyphIndex(leftIndex & 0xFFFF), new GlyphIndex(rightIndex & 0xFFFF), adjustment);
				}
			}
			else
			{
				reader.seek(subtableStart + (subtableLength & 0xFFFF));
			}
		}
	}
}
