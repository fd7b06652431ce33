/*
 * One horizontal band of a region: a row range from startY to endY with the spans that cover each
 * of those rows, plus an index and a span count stored apart from the spans array.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.icon.Record;

public class ScanBand extends Record
{
	private int index;
	public final int getIndex()
	{
		return index;
	}
	public final void setIndex(int value)
	{
		index = value;
	}

	private int startY;
	public final int getStartY()
	{
		return startY;
	}
	public final void setStartY(int value)
	{
		startY = value;
	}

	private int endY;
	public final int getEndY()
	{
		return endY;
	}
	public final void setEndY(int value)
	{
		endY = value;
	}

	/**
	 * RegionData2.toRegion iterates this array directly and applies every span to every row of the
	 * band, without reading spanCount.
	 */
	private Span[] spans;
	public final Span[] getSpans()
	{
		return spans;
	}
	public final void setSpans(Span[] value)
	{
		spans = value;
	}

	private int spanCount;
	public final int getSpanCount()
	{
		return spanCount;
	}
	public final void setSpanCount(int value)
	{
		spanCount = value;
	}
}
