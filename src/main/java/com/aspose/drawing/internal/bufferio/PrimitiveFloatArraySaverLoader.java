/*
 * Writes each float as four bytes in the buffer's byte order; read fills the preallocated array in
 * index order and consumes four bytes per slot.
 */
package com.aspose.drawing.internal.bufferio;

import java.nio.ByteBuffer;

class PrimitiveFloatArraySaverLoader extends ArraySaverLoader {

    @Override
    public
    void write(Object array, ByteBuffer buffer) {
        float[] arr = (float[]) array;
        for (float val : arr) {
            buffer.putFloat(val);
        }
    }

    @Override
    public
    void read(Object array, ByteBuffer buffer) {
        float[] arr = (float[]) array;
        for (int i = 0; i < arr.length; ++i) {
            arr[i] = buffer.getFloat();
        }
    }

}
