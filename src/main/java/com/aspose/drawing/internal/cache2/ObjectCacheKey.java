/*
 * Generic key for any non-null object with non-negative key and offset, reporting size 0; array
 * keys extend it.
 */
package com.aspose.drawing.internal.cache2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

class ObjectCacheKey<T> extends CacheKey {
    public ObjectCacheKey(T data, int key, int offset) {
        super(data, key, offset);
        // The factory already diverts null data and negative values to an empty key, so these
        // throws only fire on direct construction.
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        if (key < 0) {
            throw new ArgumentException("key should be positive");
        }
        if (offset < 0) {
            throw new ArgumentException("offset should be positive");
        }
    }

    @SuppressWarnings("unchecked")
    public T getObject() {
        return (T) getData();
    }

    @Override
    public long sizeInBytes() {
        return 0;
    }
}
