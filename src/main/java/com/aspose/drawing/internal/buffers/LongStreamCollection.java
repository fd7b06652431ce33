/*
 * Collection of long elements with int and long indexed access, plus copying of all elements or a
 * range to a Stream and filling a range from a Stream.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.system.io.Stream;

public interface LongStreamCollection extends FlatArray<Long> {
    

    public long getAt(int index);

    public void setAt(int index, long item);

    public long getAtLong(long index);

    public void setAtLong(long index, long item);

    public void copyTo(Stream dstStream);

    public void copyRangeTo(Stream dstStream, long offset, long count);

    public int copyRangeFrom(Stream srcStream, long offset, long count);
    
}
