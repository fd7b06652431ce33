/*
 * Collection of boolean elements that can be read and written by int or long index without boxing
 * each value.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.flatarray.FlatArray;

public interface BooleanStreamCollection extends FlatArray<Boolean> {
    

    public boolean getAt(int index);

    public void setAt(int index, boolean item);

    public boolean getAtLong(long index);

    public void setAtLong(long index, boolean item);
    
}
