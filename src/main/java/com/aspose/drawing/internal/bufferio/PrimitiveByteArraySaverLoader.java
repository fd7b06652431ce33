/*
 * Copies a byte array with one bulk put or get; read throws BufferUnderflowException when fewer
 * than arr.length bytes remain.
 */
package com.aspose.drawing.internal.bufferio;

import java.nio.ByteBuffer;

class PrimitiveByteArraySaverLoader extends ArraySaverLoader {

    @Override
    public
    void write(Object array, ByteBuffer buffer) {
        byte[] arr = (byte[]) array;
        buffer.put(arr);
    }

    @Override
    public
    void read(Object array, ByteBuffer buffer) {
        byte[] arr = (byte[]) array;
        buffer.get(arr);
    }

}
