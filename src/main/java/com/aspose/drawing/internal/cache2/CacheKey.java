/*
 * Binds data to a registry id and an offset, which pack into one long. forObject and forObjectAt
 * register the data and let the factory pick a typed subclass; fromCombined reverses the packing
 * by looking the id up again, and release drops the registry entry.
 */
package com.aspose.drawing.internal.cache2;

import com.aspose.drawing.internal.uri.ByteBuffer2;

public abstract class CacheKey {
    private final Object data;
    private final int key;
    private final int offset;

    protected CacheKey(Object data, int key, int offset) {
        this.data = data;
        this.key = key;
        this.offset = offset;
    }

    public Object getData() {
        return data;
    }

    public int getKey() {
        return key;
    }

    public int getOffset() {
        return offset;
    }

    public long getCombinedKey() {
        return combine(getKey(), getOffset());
    }

    public abstract long sizeInBytes();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CacheKey cacheKey = (CacheKey) o;

        // Equality ignores the key and compares data by identity, so two registrations of one
        // array at the same offset are equal.
        return offset == cacheKey.offset &&
           (data == null ? cacheKey.data == null : data == cacheKey.data);
    }

    @Override
    public int hashCode() {
        return 31 * offset + System.identityHashCode(data);
    }

    /**
     * The id goes in the high 32 bits and the offset in the low 32, so combine(3, 16) gives
     * 12884901904.
     */
    public static long combine(int key, int offset) {
        return (long)key << 32 | (long)offset;
    }

    public static CacheKey fromCombined(long combined) {
        int key = (int)(combined >> 32);
        // A released or collected id yields null here, which the factory turns into an empty key.
        Object object = ObjectRegistry.retrieve(key);
        int offset = (int)combined;

        return CacheKeyFactory.create(object, key, offset);
    }

    public static final CacheKey empty = forObject(null);

    public static CacheKey forObject(Object object) {
          return forObjectAt(object, 0);
    }
    public static CacheKey forObjectAt(Object object, int offset) {
        return CacheKeyFactory.create(object, object == null ? 0 : ObjectRegistry.store(object), offset);
    }

    public ByteBuffer2 toWrapper() {
        return new ByteBuffer2(this);
    }

    public void release() {
        ObjectRegistry.remove(key);
    }
}
