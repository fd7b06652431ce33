/*
 * Hands each element, in array order, to the ObjectSerializer given at construction, which writes
 * it to the buffer or reads it back from the buffer.
 */
package com.aspose.drawing.internal.bufferio;

import com.aspose.drawing.internal.utils.ObjectSerializer;

import java.nio.ByteBuffer;

class ValueTypeArraySaverLoader<T> extends ArraySaverLoader {

    private final ObjectSerializer copier;

    ValueTypeArraySaverLoader(ObjectSerializer copier) {
        if (copier == null) {
            throw new NullPointerException("ValueTypeCopier must not be null!");
        }
        this.copier = copier;
    }

    @Override
    public
    void write(Object array, ByteBuffer buffer) {
        for (Object obj : (Object[]) array) {
            copier.writeObject(obj, buffer);
        }
    }

    @Override
    public
    void read(Object array, ByteBuffer buffer) {
        // This loop never assigns array slots; it passes each element already in place to
        // readObject, so the result depends on that element.
        for (Object obj : (Object[]) array) {
            copier.readObject(obj, buffer);
        }
    }

}
