/*
 * Stores array elements with Java object serialization through a ByteBufferStream that wraps the
 * buffer, and reads them back in the same order into an array the caller has already sized. A
 * checked IOException is rethrown as the library's own IOException, and a class missing on read
 * becomes a SerializationException. The wrapper stream is disposed on both normal and failing
 * paths.
 */
package com.aspose.drawing.internal.bufferio;

import com.aspose.drawing.internal.Exceptions.Runtime.Serialization.SerializationException;
import com.aspose.drawing.internal.arrays2.ByteBufferStream;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

class ObjectArraySaverLoader<T> extends ArraySaverLoader {

    @Override
    public
    void write(Object array, ByteBuffer buffer) {
        Object[] arr = (Object[]) array;
        ByteBufferStream stream = new ByteBufferStream(buffer);
        try {
            // A single ObjectOutputStream writes its stream header once and then every element
            // after it, so read must open a single ObjectInputStream over the same bytes.
            ObjectOutputStream oos = new ObjectOutputStream(stream.toOutputStream());
            try {
                for (Object obj : arr) {
                    oos.writeObject(obj);
                }
            } finally {
                // Closing flushes any buffered object data into the wrapped stream before the
                // wrapper is disposed in the outer finally.
                oos.close();
            }
        } catch (IOException e) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        } finally {
            stream.dispose();
        }
    }

    @Override
    public
    void read(Object array, ByteBuffer buffer) {
        Object[] arr = (Object[]) array;
        // For a String[] this is String.class; it is used below to drop deserialized objects of
        // any other type.
        Class<?> objectClass = arr.getClass().getComponentType();
        ByteBufferStream stream = new ByteBufferStream(buffer);
        try {
            ObjectInputStream ois = new ObjectInputStream(stream.toInputStream());
            try {
                for (int i = 0; i < arr.length; ++i) {
                    Object obj = ois.readObject();
                    // elements that do not fit the array's element type are stored as null
                    if (obj != null && objectClass.isInstance(obj)) {
                        arr[i] = obj;
                    } else {
                        arr[i] = null;
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new SerializationException(e.getMessage());
            } finally {
                ois.close();
            }
        } catch (IOException e) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        } finally {
            stream.dispose();
        }
    }

}
