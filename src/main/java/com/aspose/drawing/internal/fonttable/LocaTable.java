/*
 * Holds the offsets that mark where each glyph's data starts, in the short or long format chosen
 * by the head table's indexToLocFormat. readBody needs maxp's glyph count and head's format.
 * serialize writes a new table back in whichever format head currently reports, and passes a table
 * read from the font to FontTable.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

public class LocaTable extends FontTable
{
	public static final String TABLE_TAG = "loca";
	public static final String TABLE_TAG_ALIAS = "loca";
	
	/**
	 * Stores offsets as Long values and returns them masked to unsigned 32 bits. addUnsigned turns
	 * a signed int into its unsigned value, e.g. -1 becomes 4294967295.
	 */
	public static class OffsetList
	{
		private final List<Long> offsets;
		
		OffsetList(int capacity)
		{
			offsets = new List<Long>(capacity);
		}
		
		public final int size()
		{
			return offsets.size();
		}
		
		public final long get(int index)
		{
			return offsets.get_Item(index) & 0xFFFFFFFFL;
		}
		
		public final void set(int index, long value)
		{
			offsets.set_Item(index, value);
		}
		
		public final void add(long value)
		{
			offsets.addItem(value);
		}
		
		public final void addUnsigned(int value)
		{
			offsets.addItem(value & 0xFFFFFFFFL);
		}
	}
	
	private OffsetList offsets;
	
	LocaTable(TrueTypeFont font, Font2 input)
	{
		super(font, input);
	}
	
	LocaTable(GlyphSource source, long checksum, long offset, long length)
	{
		super(source, checksum, offset, length);
	}
	
	public static LocaTable create(GlyphSource source, long checksum, long offset, long length)
	{
		return new LocaTable(source, checksum, offset, length);
	}
	
	public static LocaTable create(TrueTypeFont font, Font2 input)
	{
		return new LocaTable(font, input);
	}
	
	public OffsetList getOffsets()
	{
		ensureLoaded();
		return offsets;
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
		if (!isNewTable())
		{
			reader.seek(getOffset() & 0xFFFFFFFFL);
			int glyphCount = getFont().getMaxpTable().getNumGlyphs() & 0xFFFF;
			short locFormat = getFont().getHeadTable().getIndexToLocFormat();
			// One more entry than there are glyphs is read, so glyph i spans from entry i to entry
			// i+1. Example: 3 glyphs give 4 offsets.
			offsets = new OffsetList(glyphCount + 1);
			if (locFormat == 0)
			{
				// short format stores half of the actual offset
				for (int glyphIndex = 0;glyphIndex < glyphCount + 1;glyphIndex++)
				{
					// Example: a stored 150 gives offset 300.
					offsets.add(((reader.readUInt16() & 0xFFFF) * 2) & 0xFFFFFFFFL);
				}
			}
			else
			{
				for (int glyphIndex = 0;glyphIndex < glyphCount + 1;glyphIndex++)
				{
					offsets.add(reader.readUInt32());
				}
			}
		}
		else
		{
			// A new table starts with no entries.
			offsets = new OffsetList(1);
		}
	}
	
	@Override 
    public void serialize(byte[][] output, long[] offsets, long[] lengths)
	{
		if (!isNewTable())
		{
			super.serialize(output, offsets, lengths);
			return;
		}
		MemoryStream stream = new MemoryStream();
		FontWriter writer = new FontWriter(stream, true);
		try
		{
			for (int offsetIndex = 0;offsetIndex < getOffsets().size();offsetIndex++)
			{
				switch (getFont().getHeadTable().getIndexToLocFormat())
				{
					case 0:
						// The short format halves each offset and truncates it to 16 bits, e.g.
						// 300 is written as 150. Format values other than 0 and 1 write nothing
						// for an entry.
						writer.write((short) (int) ((getOffsets().get(offsetIndex) & 0xFFFFFFFFL) / 2L));
						break;
					case 1:
						writer.writeUInt32(getOffsets().get(offsetIndex));
						break;
				}
			}
			finishWrite(writer, stream, output, offsets, lengths);
		}
		finally
		{
			if (writer != null) 
				writer.dispose();
		}
	}
}
