/*
 * Collection of double elements that can be read and written by int or long index without boxing
 * each value.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.flatarray.FlatArray;

public interface DoubleStreamCollection extends FlatArray<Double> {
    

    public double getAt(int index);

    public void setAt(int index, double item);

    public double getAtLong(long index);

    public void setAtLong(long index, double item);
    
}
