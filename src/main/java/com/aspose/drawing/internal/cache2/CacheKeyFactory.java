/*
 * Chooses the key subclass from the data's runtime type; null data or a negative key or offset
 * gives an empty key instead.
 */
package com.aspose.drawing.internal.cache2;

class CacheKeyFactory {
    public static CacheKey create(Object data, int key, int offset) {
        if (data == null || key < 0 || offset < 0) {
            return new EmptyCacheKey(key, offset);
        }
        if (data instanceof byte[]) {
            return new ByteArrayCacheKey((byte[]) data, key, offset);
        }
        if (data instanceof short[]) {
            return new ShortArrayCacheKey((short[]) data, key, offset);
        }
        if (data instanceof int[]) {
            return new IntArrayCacheKey((int[]) data, key, offset);
        }
        if (data instanceof long[]) {
            return new LongArrayCacheKey((long[]) data, key, offset);
        }

        // Any other type, including object arrays, gets a generic key whose size is 0.
        return new ObjectCacheKey<>(data, key, offset);
    }
}
