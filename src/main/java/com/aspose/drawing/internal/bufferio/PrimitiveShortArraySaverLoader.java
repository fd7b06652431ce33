/*
 * Writes each short as two bytes in the buffer's byte order; read fills the preallocated array in
 * index order and consumes two bytes per slot.
 */
package com.aspose.drawing.internal.bufferio;

import java.nio.ByteBuffer;

class PrimitiveShortArraySaverLoader extends ArraySaverLoader {

    @Override
    public
    void write(Object array, ByteBuffer buffer) {
        short[] arr = (short[]) array;
        for (short val : arr) {
            buffer.putShort(val);
        }
    }

    @Override
    public
    void read(Object array, ByteBuffer buffer) {
        short[] arr = (short[]) array;
        for (int i = 0; i < arr.length; ++i) {
            arr[i] = buffer.getShort();
        }
    }

}
