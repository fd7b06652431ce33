/*
 * Per-type converter that reads and writes T values at byte positions in a Stream; StreamFixedList
 * passes positions of baseOffset + index * getElementSize().
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.geometry2.ObjectSupplier;
import com.aspose.drawing.system.io.Stream;

abstract class StreamValueAccessor<T> {
    

    /**
     * Lock object for a stream: its snapshot when it is an ObjectSupplier, otherwise the stream
     * itself.
     */
    static Object getSyncRoot(Stream stream) {
        Object target = stream;
        if (stream instanceof ObjectSupplier) {
            target = ((ObjectSupplier) stream).getSnapshot();
        }
        return target;
    }

    public abstract StreamValueAccessor<T> withDefault(T value);

    public abstract int getElementSize();

    public abstract T readAt(Stream stream, long position);

    public abstract void writeAt(T val, Stream stream, long position);

    public abstract void readRange(Stream stream, long position, Object dst, int offset, int count);

    public abstract void writeRange(Object dst, long offset, long count, Stream stream, long position);

}
