/*
 * Turns each segment into a buffer chunk with an empty region. When the range must be contiguous
 * and the segment is not whole, the segment is first copied into its own array. Only for
 * descending ranges is that copy written back into the segment when it is released.
 */
package com.aspose.drawing.internal.regions;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.segments.Segment;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.wrappers.BaseWrapper;

public class PartialRangeCursor<T> extends ChunkCursorBase<T>
{
    public PartialRangeCursor(Class<T> type, BaseWrapper memory, GenericRangeIterator<T> range)
    {
        super(memory, range);
        elementType = type;
    }
    @Override
    protected BufferChunk<T> toItem(Segment segment)
    {
        if (this.source.contiguous && !segment.isWhole())
        {
            // Example: a segment at offset 100 with length 50 becomes a new 50-element array
            // holding those values from index 0.
            buffer = TypeHelper.newArray(elementType, new int[] { (int)segment.length });
            SystemArray.copy(segment.getArray(), (int)segment.offset, buffer, 0, (int)segment.length);
            return new BufferChunk<T>(buffer, RectangleInt.empty());
        }

        buffer = null;
        // A whole segment, or any segment in a non-contiguous range, is wrapped in place at its
        // own offset and length.
        return new BufferChunk<T>(segment.getArray(), segment.offset, segment.length, RectangleInt.empty());
    }
    @Override
    protected void releaseChunk(Segment segment)
    {
        if (buffer != null)
        {
            if (!this.source.ascending)
            {
                // The write-back uses the same offset and length as the copy, so it lands exactly
                // on the segment's span.
                SystemArray.copy(buffer, 0, segment.getArray(), (int)segment.offset, (int)segment.length);
            }

            buffer = null;
        }
    }
    private Object buffer;
    private final Class<T> elementType;
}
