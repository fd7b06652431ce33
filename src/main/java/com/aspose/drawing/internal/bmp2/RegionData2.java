/*
 * Holds a region record's header fields, bounds and scan bands, and rebuilds a Region from the
 * bands alone; toRegion does not read the header counts, sizes or bounds.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.internal.icon.Record;

public class RegionData2 extends Record
{
	private short headerSize;
	public final short getHeaderSize()
	{
		return headerSize;
	}
	public final void setHeaderSize(short value)
	{
		headerSize = value;
	}

	private short regionType;
	public final short getRegionType()
	{
		return regionType;
	}
	public final void setRegionType(short value)
	{
		regionType = value;
	}

	private int dataSize;
	public final int getDataSize()
	{
		return dataSize;
	}
	public final void setDataSize(int value)
	{
		dataSize = value;
	}

	private short rectCount;
	public final short getRectCount()
	{
		return rectCount;
	}
	public final void setRectCount(short value)
	{
		rectCount = value;
	}

	private short boundWidth;
	public final short getBoundWidth()
	{
		return boundWidth;
	}
	public final void setBoundWidth(short value)
	{
		boundWidth = value;
	}

	private short boundHeight;
	public final short getBoundHeight()
	{
		return boundHeight;
	}
	public final void setBoundHeight(short value)
	{
		boundHeight = value;
	}

	private ShortRectangle bounds;
	public final ShortRectangle getBounds()
	{
		return bounds;
	}
	public final void setBounds(ShortRectangle value)
	{
		bounds = value;
	}

	private ScanBand[] scans;
	public final ScanBand[] getScans()
	{
		return scans;
	}
	public final void setScans(ScanBand[] value)
	{
		scans = value;
	}
	
	public final Region toRegion()
	{
		Region r = new Region();
		// Union only adds area, so starting from empty is what makes the result exactly the spans;
		// with no scans the region stays empty.
		r.makeEmpty();

		// one rectangle per scan line and span
		for (ScanBand b : getScans())
		{
			// Rows are read as unsigned 16-bit values and endY is exclusive, e.g. startY 2 and
			// endY 5 produce rows 2, 3 and 4, and a stored -1 reads as 65535.
			for (int y = b.getStartY() & 0xFFFF; y < (b.getEndY() & 0xFFFF); y++)
			{
				for (Span s : b.getSpans())
				{
					int left = s.getStart() & 0xFFFF;
					int width = s.getLength() & 0xFFFF;
					// Each rectangle is one row tall, so a band of h rows with n spans performs h
					// times n unions; a null scans or spans array makes the loop throw
					// NullPointerException.
					r.union(new Rectangle(left, y, width, 1));
				}
			}
		}

		return r;
	}
}
