/*
 * Copies a Byte array to and from a ByteBuffer at one byte per element, so each call moves the
 * buffer position by the array's length.
 */
package com.aspose.drawing.internal.bufferio;

import java.nio.ByteBuffer;

class BoxedByteArraySaverLoader extends ArraySaverLoader {

    @Override
    public
    void write(Object array, ByteBuffer buffer) {
        Byte[] arr = (Byte[]) array;
        for (byte val : arr) {
            buffer.put(val);
        }
    }

    @Override
    public
    void read(Object array, ByteBuffer buffer) {
        Byte[] arr = (Byte[]) array;
        // Reads exactly arr.length bytes, so the array must already be sized to the stored element
        // count.
        for (int i = 0; i < arr.length; ++i) {
            arr[i] = buffer.get();
        }
    }

}
