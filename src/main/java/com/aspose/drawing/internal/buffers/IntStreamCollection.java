/*
 * Collection of int elements that can be read and written by int or long index without boxing each
 * value.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.flatarray.FlatArray;

public interface IntStreamCollection extends FlatArray<Integer> {
    

    public int getAt(int index);

    public void setAt(int index, int item);

    public int getAtLong(long index);

    public void setAtLong(long index, int item);

}
