/*
 * Stores a boolean array as one byte per element, 1 for true and 0 for false; read treats any
 * nonzero byte as true, for example 5 becomes true.
 */
package com.aspose.drawing.internal.bufferio;

import java.nio.ByteBuffer;

class PrimitiveBooleanArraySaverLoader extends ArraySaverLoader {

    @Override
    public
    void write(Object array, ByteBuffer buffer) {
        boolean[] arr = (boolean[]) array;
        for (boolean val : arr) {
            buffer.put(val ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public
    void read(Object array, ByteBuffer buffer) {
        boolean[] arr = (boolean[]) array;
        for (int i = 0; i < arr.length; ++i) {
            arr[i] = buffer.get() != 0;
        }
    }

}
