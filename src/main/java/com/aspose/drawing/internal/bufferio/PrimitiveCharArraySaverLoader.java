/*
 * Writes each char as two bytes in the buffer's byte order; read fills the preallocated array in
 * index order and consumes two bytes per slot.
 */
package com.aspose.drawing.internal.bufferio;

import java.nio.ByteBuffer;

class PrimitiveCharArraySaverLoader extends ArraySaverLoader {

    @Override
    public
    void write(Object array, ByteBuffer buffer) {
        char[] arr = (char[]) array;
        for (char val : arr) {
            buffer.putChar(val);
        }
    }

    @Override
    public
    void read(Object array, ByteBuffer buffer) {
        char[] arr = (char[]) array;
        for (int i = 0; i < arr.length; ++i) {
            arr[i] = buffer.getChar();
        }
    }

}
