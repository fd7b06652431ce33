/*
 * Models a font's horizontal header: ascender, descender, line gap, the extremes of advance width
 * and side bearings, the caret slope, and the number of full metric entries that HmtxTable relies
 * on. readTableData decodes an existing table field by field. A table created for a font starts at
 * version 1.0 and is written by serialize, which first recomputes the width and bearing extremes
 * from the hmtx table and the glyph outlines. Because of that recomputation, any values given to
 * the setters for advanceWidthMax, minLeftSideBearing, minRightSideBearing and xMaxExtent are
 * replaced when a new table is written.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.system.io.MemoryStream;

public class HorizontalHeaderTable extends FontTable
{
	public static final String TABLE_TAG = "hhea";
	public static final String TABLE_TAG_ALIAS = "hhea";
	
	private float version;
	/**
	 * Count of full advance and bearing pairs in hmtx. HmtxTable reads it to size its metric list
	 * and its trailing bearing array.
	 */
	private int numberOfHMetrics;
	private int advanceWidthMax;
	private short minLeftSideBearing;
	private short ascender;
	private short descender;
	private short lineGap;
	private short metricDataFormat;
	private short minRightSideBearing;
	private short xMaxExtent;
	private short caretSlopeRise;
	private short caretSlopeRun;
	private short caretOffset;
	
	/**
	 * Only the version gets a default here; numberOfHMetrics and the other fields stay zero until
	 * they are set.
	 */
	HorizontalHeaderTable(TrueTypeFont font, Font2 input)
	{
		super(font, input);
		version = 1.0f;
	}
	
	HorizontalHeaderTable(GlyphSource source, long checksum, long offset, long length)
	{
		super(source, checksum, offset, length);
	}
	
	public static HorizontalHeaderTable create(GlyphSource source, long checksum, long offset, long length)
	{
		return new HorizontalHeaderTable(source, checksum, offset, length);
	}
	
	public static HorizontalHeaderTable create(TrueTypeFont font, Font2 input)
	{
		return new HorizontalHeaderTable(font, input);
	}
	
	public final int getNumberOfHMetrics()
	{
		return numberOfHMetrics;
	}
	
	public final void setNumberOfHMetrics(int value)
	{
		numberOfHMetrics = value;
	}
	
	public final int getAdvanceWidthMax()
	{
		return advanceWidthMax;
	}

	public final void setAdvanceWidthMax(int value)
	{
		advanceWidthMax = value;
	}
	
	public final short getMinRightSideBearing()
	{
		return minRightSideBearing;
	}
	
	public final void setMinRightSideBearing(short value)
	{
		minRightSideBearing = value;
	}
	
	public final short getMinLeftSideBearing()
	{
		return minLeftSideBearing;
	}
	
	public final void setMinLeftSideBearing(short value)
	{
		minLeftSideBearing = value;
	}
	
	public final short getXMaxExtent()
	{
		return xMaxExtent;
	}
	
	public final void setXMaxExtent(short value)
	{
		xMaxExtent = value;
	}
	
	public final short getAscender()
	{
		return ascender;
	}
	
	public final void setAscender(short value)
	{
		ascender = value;
	}
	
	public final short getDescender()
	{
		return descender;
	}
	
	public final void setDescender(short value)
	{
		descender = value;
	}
	
	public final short getLineGap()
	{
		return lineGap;
	}
	
	@Override
	public void readTableData(FontReader reader)
	{
		// Fields are read in their fixed on-disk order, each signed or unsigned as stored, so
		// reads and writes have to keep exactly this sequence.
		reader.seek(getOffset() & 0xFFFFFFFFL);
		version = reader.readFixed();
		ascender = reader.readFWord();
		descender = reader.readFWord();
		lineGap = reader.readFWord();
		advanceWidthMax = reader.readUInt16();
		minLeftSideBearing = reader.readFWord();
		minRightSideBearing = reader.readFWord();
		xMaxExtent = reader.readFWord();
		caretSlopeRise = reader.readInt16();
		caretSlopeRun = reader.readInt16();
		caretOffset = reader.readInt16();
		// reserved fields
		reader.readInt16();
		reader.readInt16();
		reader.readInt16();
		reader.readInt16();
		metricDataFormat = reader.readInt16();
		numberOfHMetrics = reader.readUInt16();
		super.readTableData(reader);
	}
	
	@Override
	public void serialize(byte[][] output, long[] offsets, long[] lengths)
	{
		if (isNewTable())
		{
			MemoryStream stream = new MemoryStream();
			try
			{
				FontWriter writer = new FontWriter(stream, true);
				try
				{
					// Bounds are refreshed before any field is written so the header reflects the
					// current hmtx data. A default FontSpec is used when fetching outlines.
					computeBounds(new FontSpec());
					
					writer.writeFixed(version);
					writer.writeFWord(ascender);
					writer.writeFWord(descender);
					writer.writeFWord(lineGap);
					writer.writeUInt16(advanceWidthMax);
					writer.writeFWord(minLeftSideBearing);
					writer.writeFWord(minRightSideBearing);
					writer.writeFWord(xMaxExtent);
					writer.write(caretSlopeRise);
					writer.write(caretSlopeRun);
					writer.write(caretOffset);
					// reserved fields
					writer.write((short) 0);
					writer.write((short) 0);
					writer.write((short) 0);
					writer.write((short) 0);
					writer.write(metricDataFormat);
					// numberOfHMetrics is written as stored and is not derived from the size of
					// the hmtx list.
					writer.write(numberOfHMetrics);
					finishWrite(writer, stream, output, offsets, lengths);
				}
				finally
				{
					{
						if (writer != null)
							writer.dispose();
					}
				}
			}
			finally
			{
				{
					if (stream != null)
						stream.dispose();
				}
			}
		}
		else
		{
			super.serialize(output, offsets, lengths);
		}
	}
	
	/**
	 * Recomputes advanceWidthMax, minLeftSideBearing, minRightSideBearing and xMaxExtent from
	 * hmtx. With exactly one metric entry it uses that entry's width and the first bare bearing;
	 * for example, width 500 and bearing 20 give a right bearing of 480. Otherwise it walks every
	 * glyph index up to maxp's count, using outline bounds for glyphs that have a full pair and
	 * only the bearing for the rest. Without an hmtx table both widths stay zero.
	 */
	private void computeBounds(FontSpec spec)
	{
		advanceWidthMax = 0;
		xMaxExtent = 0;
		// 32767 marks a bearing that no glyph has set yet
		minLeftSideBearing = 32767;
		minRightSideBearing = 32767;
		try
		{
			if (getFont().getHmtxTable() != null)
			{
				if (getFont().getHmtxTable().getHMetrics().size() == 1)
				{
					advanceWidthMax = getFont().getHmtxTable().getHMetrics().get(0).advanceWidth;
					if (getFont().getHmtxTable().getLeftSideBearings().length > 0)
					{
						if (getFont().getHmtxTable().getLeftSideBearings()[0] < minLeftSideBearing)
						{
							minLeftSideBearing = getFont().getHmtxTable().getLeftSideBearings()[0];
						}
						minRightSideBearing = (short)(((advanceWidthMax & 0xFFFF) - minLeftSideBearing));
					}
				}
				else
				{
					for (int ch = 0;ch < (getFont().getMaxpTable().getNumGlyphs() & 0xFFFF);ch++)
					{
						// An outline is fetched for every glyph index, including those past the
						// metric list whose outline is then not used.
						GlyphOutline outline = getReader().getFontInfo().getGlyph(new GlyphIndex(ch), spec);
						if (ch <= getFont().getHmtxTable().getHMetrics().size() - 1)
						{
							int aw = getFont().getHmtxTable().getHMetrics().get(ch).advanceWidth;
							short lsb = getFont().getHmtxTable().getHMetrics().get(ch).leftSideBearing;
							// Widths are compared as unsigned 16-bit values, so a large advance is
							// not treated as negative.
							if ((getFont().getHmtxTable().getHMetrics().get(ch).advanceWidth & 0xFFFF) > (advanceWidthMax & 0xFFFF))
							{
								advanceWidthMax = aw;
							}
							if (lsb < minLeftSideBearing)
							{
								minLeftSideBearing = lsb;
							}
							// Right bearing is advance minus left bearing minus outline width
							// (xMax - xMin), e.g. 600 - 40 - 500 = 60.
							double glyphRightSide = (aw & 0xFFFF) - lsb - (outline.getBounds().m21 - outline.getBounds().m11);
							if (glyphRightSide < minRightSideBearing)
							{
								minRightSideBearing = TypeHelper.toShort(glyphRightSide);
							}
							
							// Extent is the left bearing plus the outline width, e.g. 40 + 500 =
							// 540.
							double glyphExtent = lsb + (outline.getBounds().m21 - outline.getBounds().m11);
							if (glyphExtent > xMaxExtent)
							{
								xMaxExtent = TypeHelper.toShort(glyphExtent);
							}
						}
						else
						{
							// glyphs past the metrics list only carry a left side bearing
							int lsbOrdinal = ch - getFont().getHmtxTable().getHMetrics().size();
							if (lsbOrdinal >= 0 && lsbOrdinal < getFont().getHmtxTable().getLeftSideBearings().length)
							{
								if (getFont().getHmtxTable().getLeftSideBearings()[lsbOrdinal] < minLeftSideBearing)
								{
									minLeftSideBearing = getFont().getHmtxTable().getLeftSideBearings()[lsbOrdinal];
								}
							}
						}
					}
				}
			}
		}
		finally
		{
			{
				// Because this runs in finally, any bearing still at the sentinel becomes zero,
				// both when no glyph contributed and when the scan threw.
				if (minLeftSideBearing == 32767)
					minLeftSideBearing = 0;
				if (minRightSideBearing == 32767)
					minRightSideBearing = 0;
			}
		}
	}
}
