/*
 * Fixed-size list of T values stored in a Stream, with element i at baseOffset + i * element size.
 * A StreamValueAccessor from StreamAccessorCache, chosen by the element class, converts each value
 * to and from the stream, and a nonzero default goes through withDefault. Reads and writes are
 * index-checked against count, which is set at construction, and every size-changing operation
 * throws. Enumeration, indexOf and contains read elements one at a time through get.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.concurrency.TypeInstanceCache;
import com.aspose.drawing.internal.encoding2.TempFileStream;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.wrappers.BaseWrapper;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.io.Stream;

public class StreamFixedList<T> implements FlatArray<T> {
    
    private static final String NOT_SUPPORTED_MESSAGE = "This operation is not supported in fixed-size collection.";

    private final Stream stream;
    private final StreamValueAccessor<T> accessor;
    private final long baseOffset;
    private long count;
    
    /**
     * Only when needInit is true are the count elements written at construction, through a
     * writeRange call with a null source; createFilled passes false.
     */
    public StreamFixedList(Class<T> cls, long count, T defaultValue, Stream stream, long baseOffset, boolean needInit) {
        this(cls, defaultValue, stream, baseOffset);
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "count value must be positive");
        }
        this.count = count;
        if (needInit) {
            this.accessor.writeRange(null, 0, count, stream, baseOffset);
        }
    }

    /**
     * Copies count elements of list starting at offset into the stream at baseOffset; no default
     * value is applied.
     */
    public StreamFixedList(Class<T> cls, FlatArray<T> list, int offset, int count, Stream stream, long baseOffset) {
        this(cls, null, stream, baseOffset);
        if (list == null) {
            throw new ArgumentNullException("collection", "source collection is null.");
        } else if (offset < 0) {
            throw new ArgumentOutOfRangeException("OFFSET", "offset is less than the lower bound of specified collection.");
        } else if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "count is less than zero.");
        } else {
            this.count = count;
            long offs = baseOffset;

            // A primitive-backed source is written in one writeRange call from its array; any
            // other source, including ByteStreamList and StreamFixedList, whose isPrimitive is
            // false, is copied element by element.
            if (list.isPrimitive()){
                this.accessor.writeRange(list.getArray(), offset, count, stream, offs);
            }
            else {
                while (count-- >0) {
                    this.accessor.writeAt(list.get(offset++), stream, offs);
                    // Each element moves the write position forward by the accessor's element
                    // size.
                    offs += this.accessor.getElementSize();
                }
            }
        }
    }

    private StreamFixedList(Class<T> cls, T defaultValue, Stream stream, long baseOffset) {
        this.stream = stream;
        StreamValueAccessor<T> r = StreamAccessorCache.getAccessor(cls);
        // A null default or a Number whose intValue is 0 keeps the shared cached accessor; a
        // default of 5 gives r.withDefault(5), while 0 leaves r unchanged.
        if (defaultValue != null && !((defaultValue instanceof Number) && ((Number) defaultValue).intValue() == 0)) {
            @SuppressWarnings(value = "cast")
            T t = defaultValue;
            r = r.withDefault((T)t);
        }
        this.accessor = r;
        this.baseOffset = baseOffset;
    }

    public final boolean isReadOnly() {
        // Writability follows the underlying stream.
        return !stream.canWrite();
    }
    
    @Override
    public final int size() {
        return (int) count;
    }

    @Override
    public final long longSize() {
        return count;
    }
    
    @Override
    public boolean isPrimitive() {
        return false;
    }

    @Override
    public <ArrayType> ArrayType getArray() {
        // Returns the list itself, not a backing array.
        return (ArrayType) this;
    }

    @Override
    public BaseWrapper getFlatInfo() {
        throw new java.lang.UnsupportedOperationException();
    }

    @Override
    public final T get(int index) {
        checkIndex(index);
        // The index is widened to long before multiplying, so the offset does not overflow int;
        // with baseOffset 8 and element size 4, index 3 reads at position 20.
        return this.accessor.readAt(this.stream, this.baseOffset + (long) index * this.accessor.getElementSize());
    }

    @Override
    public final void set(int index, T item) {
        checkIndex(index);
        this.accessor.writeAt(item, this.stream, this.baseOffset + (long) index * this.accessor.getElementSize());
    }

    @Override
    public final T getLong(long index) {
        checkIndex(index);
        return this.accessor.readAt(this.stream, this.baseOffset + index * this.accessor.getElementSize());
    }

    @Override
    public final void setLong(long index, T item) {
        checkIndex(index);
        this.accessor.writeAt(item, this.stream, this.baseOffset + index * this.accessor.getElementSize());
    }

    public final IGenericEnumerator<T> getEnumerator() {
        // Each enumerator fixes the length from size() when it is created.
        return new FixedListEnumerator<T>(this);
    }

    /**
     * Linear scan using ObjectUtils.areEqual that returns the first matching index, or -1.
     */
    public final int indexOf(T item) {
        int index = 0;
        @SuppressWarnings(value = "cast")
        IGenericEnumerator enumerator = (IGenericEnumerator) this.getEnumerator();
        try {
            while (enumerator.hasNext()) {
                if (ObjectUtils.areEqual(item, enumerator.next())) {
                    return index;
                }
                index++;
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }

        return -1;
    }

    public final boolean contains(T item) {
        return this.indexOf(item) >= 0;
    }

    /**
     * The size is fixed, so add, insert, removeAt, remove and clear all throw
     * NotSupportedException.
     */
    public final void add(T item) {
         throw new NotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    public final void insert(int index, T item) {
        throw new NotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    public final void removeAt(int index) {
        throw new NotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    public final boolean remove(T item) {
        throw new NotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    public final void clear() {
        throw new NotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    /**
     * Copies all count elements into array from arrayIndex: with count 5 and an array of length 6,
     * arrayIndex 0 or 1 works, while 2 throws.
     */
    public final void copyTo(T[] array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException("array", "destination array is null.");
        } else if (arrayIndex < 0) {
            throw new ArgumentOutOfRangeException("arrayIndex", "array index is less than the lower bound of destination array.");
        } else if ((arrayIndex + count) > array.length) {
            throw new ArgumentException("length", "length is greater than the number of elements from destination index to the end of destination array.");
        } else {
            for (int i = 0; i < count; i++) {
                array[arrayIndex++] = this.get(i);
            }
        }
    }

    private void checkIndex(long index) {
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "specified index is less than the lower bound of this collection.");
        } else if (index >= this.count) {
            throw new ArgumentOutOfRangeException("index", "specified index is greater than the higher bound of this collection.");
        }
    }

    @Override
    public void dispose() {
        // Only a TempFileStream is disposed; a stream of any other type stays open for whoever
        // supplied it.
        if (stream instanceof TempFileStream) {
            this.stream.dispose();
        }
    }


    /**
     * hasNext loads the next element into current and advances the index, while next only returns
     * current, so each next must follow a hasNext call.
     */
    private static class FixedListEnumerator<T> implements IGenericEnumerator<T> {
        
        private final FlatArray<T> source;
        private final int length;
        private T current;
        private int index;

        FixedListEnumerator(FlatArray<T> items) {
            this.source = items;
            this.length = items.size();
            this.index = -1;
        }
        
        @Override
        public final T next() {
            if (this.index < 0 || index >= length) 
            {
                return TypeInstanceCache.getInstance(source.getClass());
            }

            return this.current;
        }
        
        @Override
        public final boolean hasNext() {
            // Stops once the index reaches length - 1, the last element.
            if (index >= length - 1) {
                return false;
            }

            this.current = this.source.get(++index);

            return true;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
        
        @Override
        public final void reset() {
            // Rewinds so that the next hasNext reads element 0 again.
            this.index = -1;
        }
        
        @Override
        public final void dispose() {
        }
    }

}
