/*
 * Writes each Long as eight bytes in the buffer's byte order; read fills the preallocated array in
 * index order and consumes eight bytes per slot.
 */
package com.aspose.drawing.internal.bufferio;

import java.nio.ByteBuffer;

class BoxedLongArraySaverLoader extends ArraySaverLoader {

    @Override
    public
    void write(Object array, ByteBuffer buffer) {
        Long[] arr = (Long[]) array;
        for (long val : arr) {
            buffer.putLong(val);
        }
    }

    @Override
    public
    void read(Object array, ByteBuffer buffer) {
        Long[] arr = (Long[]) array;
        for (int i = 0; i < arr.length; ++i) {
            arr[i] = buffer.getLong();
        }
    }
}
