/*
 * Turns each segment of a range into a buffer chunk tagged with the rows it covers, numbering rows
 * down from the range top as segments arrive. A segment is copied into its own array when the
 * range must be contiguous and the segment is not whole. On release, that copy is written back
 * only for descending ranges. advance restarts the row numbering together with the segment
 * enumeration.
 */
package com.aspose.drawing.internal.regions;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.segments.Segment;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.wrappers.BaseWrapper;

public class WholeRangeCursor<T> extends ChunkCursorBase<T>
{
    public WholeRangeCursor(Class<T> type, BaseWrapper memory, GenericRangeIterator<T> range)
    {
        super(memory, range);
        elementType = type;
    }

    @Override
    protected BufferChunk<T> toItem(Segment segment)
    {
        RectangleInt region = this.source.range;
        RectangleInt rect = new RectangleInt();

        if (region.isEmpty())
        {
            // An empty range gives every chunk an empty rectangle and leaves the row counter
            // untouched.
            RectangleInt.empty().copyTo(rect);
        }
        else
        {
            // Example: width 10 and segments of 30 then 20 values give 3 rows at the range top,
            // then 2 rows starting 3 rows lower.
            int rows = (int)(segment.length / region.getWidth());
            rect = new RectangleInt(region.getLeft(), region.getTop() + offset, region.getWidth(), rows);
            offset += rows;
        }

        if (this.source.contiguous && !segment.isWhole())
        {
            // The copy holds exactly the segment's values from index 0.
            buffer = TypeHelper.newArray(elementType, new int[]{ (int)segment.length });
            SystemArray.copy(segment.getArray(), (int) segment.offset, buffer, 0, (int) segment.length);
            return new BufferChunk<T>(buffer, rect);
        }

        buffer = null;
        return new BufferChunk<T>(segment.getArray(), segment.offset, segment.length, rect);
    }
    @Override
    protected void releaseChunk(Segment segment)
    {
        if (buffer != null)
        {
            // Only descending ranges write the copy back into the segment; ascending ones discard
            // it.
            if (!this.source.ascending)
            {
                SystemArray.copy(buffer, 0, segment.getArray(), (int) segment.offset, (int) segment.length);
            }

            buffer = null;
        }
    }
    @Override
    public void advance()
    {
		// Row numbering restarts at the range top before the base class restarts the segments.
		offset = 0;
        super.advance();
    }	
    private int offset;
    private Object buffer;
    private final Class<T> elementType;
}
