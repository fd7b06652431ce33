/*
 * Holds a font's horizontal metrics: a list of advance-width and left-bearing pairs, then an array
 * of bare left bearings. A table built over existing font bytes is decoded by readBody, which
 * takes its counts from the font's hhea and maxp tables. A new table starts empty and serialize
 * writes it out in the same layout. The getters call ensureLoaded first so the body is decoded
 * before data is returned, and supportsLazyLoad checks the in-memory sizes against those header
 * counts.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

public class HmtxTable extends FontTable
{
	
	public static final String TABLE_TAG = "hmtx";
	public static final String TABLE_TAG_ALIAS = "hmtx";
	
	/**
	 * One glyph's advance width and left side bearing. Equality, hashing and both clone methods
	 * use only these two values, so a copy compares equal to its source.
	 */
	public static class HMetric extends com.aspose.drawing.internal.arrays4.SerializableBase implements Cloneable
	{
		
		public int advanceWidth;
		public short leftSideBearing;
		
		
		public HMetric()
		{
		}
		
		HMetric(int advanceWidth, short leftSideBearing)
		{
			this.leftSideBearing = leftSideBearing;
			this.advanceWidth = advanceWidth;
		}
		
		public static HMetric of(int newAdvanceWidth, short newLeftSideBearing)
		{
			return new HMetric(newAdvanceWidth, newLeftSideBearing);
		}
		
		public static boolean areEqual(HMetric a, HMetric b)
		{
			return a.equals(b);
		}
		
		public void copyTo(HMetric dst)
		{
			dst.advanceWidth = advanceWidth;
			dst.leftSideBearing = leftSideBearing;
		}
		
		public HMetric copy()
		{
			HMetric dst = new HMetric();
			copyTo(dst);
			return dst;
		}
		
		@Override
		public Object Clone()
		{
			return copy();
		}
		
		private boolean sameValues(HMetric other)
		{
			return other.advanceWidth == advanceWidth && other.leftSideBearing == leftSideBearing;
		}
		
		@Override 
        public boolean equals(Object obj)
        {
            if (this == obj) return true;
            if (!(obj instanceof HMetric)) return false;
            return sameValues((HMetric)obj);
        }
        
		@Override 
        public int hashCode()
        {
            // Example: width 500 and bearing -10 hash to 31*500 - 10 = 15490.
            return 31 * advanceWidth + leftSideBearing;
        }
		
		@Override
		public Object clone()
        {
            return copy();
        }
		
		@Override
		public void CloneTo(Object target)
        {
            copyTo((HMetric)target);
        }
	}
	
	/**
	 * Wraps a generic List and offers only size, indexed get and set, and append.
	 */
	public static class HMetricList
	{
		private final List<HMetric> entries;
		
		HMetricList(int capacity)
		{
			entries = new List<HMetric>(capacity);
		}
		
		HMetricList()
		{
			entries = new List<HMetric>();
		}
		
		public final int size()
		{
			return entries.size();
		}
		
		public final HMetric get(int index)
		{
			return entries.get_Item(index);
		}
		
		public final void set(int index, HMetric value)
		{
			entries.set_Item(index, value);
		}
		
		public final void add(HMetric value)
		{
			entries.addItem(value);
		}
	}
	
	private HMetricList hMetrics;
	private short[] leftSideBearings;
	
	HmtxTable(TrueTypeFont font, Font2 input)
	{
		super(font, input);
	}
	
	HmtxTable(GlyphSource source, long checksum, long offset, long length)
	{
		super(source, checksum, offset, length);
	}
	
	public static HmtxTable create(GlyphSource source, long checksum, long offset, long length)
	{
		return new HmtxTable(source, checksum, offset, length);
	}
	
	public static HmtxTable create(TrueTypeFont font, Font2 input)
	{
		return new HmtxTable(font, input);
	}
	
	public final HMetricList getHMetrics()
	{
		ensureLoaded();
		return hMetrics;
	}
	
	public final short[] getLeftSideBearings()
	{
		ensureLoaded();
		return leftSideBearings;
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
			// The stored offset is masked to an unsigned 32-bit value before seeking to the start
			// of the table.
			reader.seek(getOffset() & 0xFFFFFFFFL);
			// The number of full pairs comes from hhea, masked to an unsigned 16-bit count, so the
			// font's hhea table has to be readable before this body is decoded.
			int hMetricCount = getFont().getHheaTable().getNumberOfHMetrics() & 0xFFFF;
			hMetrics = new HMetricList(hMetricCount);
			for (int i = 0;i < hMetricCount;i++)
			{
				hMetrics.add(new HMetric(reader.readUInt16(), reader.readInt16()));
			}
			// glyphs beyond the metric entries only store a left side bearing
			int leftSideBearingCount = (getFont().getMaxpTable().getNumGlyphs() & 0xFFFF) - (getFont().getHheaTable().getNumberOfHMetrics() & 0xFFFF);
			// The array is built only when maxp's glyph count is at least hhea's metric count.
			// Example: 10 glyphs and 4 metrics give 4 pairs, then 6 bearings; equal counts give an
			// empty array.
			if (leftSideBearingCount >= 0)
			{
				leftSideBearings = new short[leftSideBearingCount];
				for (int i = 0;i < leftSideBearingCount;i++)
				{
					leftSideBearings[i] = reader.readFWord();
				}
			}
		}
		else
		{
			// A new table starts with no metrics and no bearings, so serialize writes nothing
			// until entries are added.
			hMetrics = new HMetricList();
			leftSideBearings = new short[0];
		}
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
					// Pairs are written first and the bare bearings after them, the same order
					// readBody reads.
					for (int i = 0;i < hMetrics.size();i++)
					{
						HMetric hmetric = hMetrics.get(i).copy();
						writer.write(hmetric.advanceWidth);
						writer.write(hmetric.leftSideBearing);
					}
					for (short lsb : leftSideBearings)
					{
						writer.writeFWord(lsb);
					}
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
	
	@Override 
    public boolean supportsLazyLoad()
	{
		boolean result = true;
		int hMetricCount = getFont().getHheaTable().getNumberOfHMetrics() & 0xFFFF;
		// Lazy loading is reported as supported only when the list holds exactly hhea's metric
		// count and the bearing array holds maxp's glyph count minus that. Example: 10 glyphs and
		// 4 metrics need 4 pairs and 6 bearings.
		if (hMetrics.size() != hMetricCount)
		{
			result = false;
		}
		int leftSideBearingCount = (getFont().getMaxpTable().getNumGlyphs() & 0xFFFF) - (getFont().getHheaTable().getNumberOfHMetrics() & 0xFFFF);
		if (leftSideBearings.length != leftSideBearingCount)
		{
			result = false;
		}
		return result;
	}
}
