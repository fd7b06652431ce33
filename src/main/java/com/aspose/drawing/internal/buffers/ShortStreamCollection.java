/*
 * Collection of short elements that can be read and written by int or long index without boxing
 * each value.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.flatarray.FlatArray;

public interface ShortStreamCollection extends FlatArray<Short> {
    

    public short getAt(int index);

    public void setAt(int index, short item);

    public short getAtLong(long index);

    public void setAtLong(long index, short item);
    
}
