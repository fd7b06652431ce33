/*
 * Writes each array element in order through a DefaultFormatter onto a ByteBufferStream that wraps
 * the buffer. Read deserializes one object per array slot in the same order, so the array must
 * already be sized to the stored element count. The wrapper is disposed even when serializing or
 * deserializing throws.
 */
package com.aspose.drawing.internal.bufferio;

import com.aspose.drawing.internal.arrays2.ByteBufferStream;
import com.aspose.drawing.internal.serialization.DefaultFormatter;

import java.nio.ByteBuffer;

public class SerializableArraySaverLoader<T> extends ArraySaverLoader {
    @Override
    public
    void write(Object array, ByteBuffer buffer) {
        Object[] arr = (Object[]) array;
        ByteBufferStream bb = new ByteBufferStream(buffer);
        try {
            DefaultFormatter formatter = new DefaultFormatter();
            for (Object obj : arr) {
                formatter.serialize(bb, obj);
            }
        } finally {
            bb.dispose();
        }
    }

    @Override
    public
    void read(Object array, ByteBuffer buffer) {
        Object[] arr = (Object[]) array;
        DefaultFormatter formatter = new DefaultFormatter();
        ByteBufferStream bb = new ByteBufferStream(buffer);
        try {
            for (int i = 0; i < arr.length; ++i) {
                arr[i] = formatter.deserialize(bb);
            }
        } finally {
            bb.dispose();
        }
    }

}
