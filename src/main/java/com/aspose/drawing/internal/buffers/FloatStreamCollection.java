/*
 * Collection of float elements that can be read and written by int or long index without boxing
 * each value.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.flatarray.FlatArray;

public interface FloatStreamCollection extends FlatArray<Float> {
    

    public float getAt(int index);

    public void setAt(int index, float item);

    public float getAtLong(long index);

    public void setAtLong(long index, float item);
    
}
