/*
 * Writes each double as eight bytes in the buffer's byte order; read fills the preallocated array
 * in index order and consumes eight bytes per slot.
 */
package com.aspose.drawing.internal.bufferio;

import java.nio.ByteBuffer;

class PrimitiveDoubleArraySaverLoader extends ArraySaverLoader {

    @Override
    public
    void write(Object array, ByteBuffer buffer) {
        double[] arr = (double[]) array;
        for (double val : arr) {
            buffer.putDouble(val);
        }
    }

    @Override
    public
    void read(Object array, ByteBuffer buffer) {
        double[] arr = (double[]) array;
        for (int i = 0; i < arr.length; ++i) {
            arr[i] = buffer.getDouble();
        }
    }
}
