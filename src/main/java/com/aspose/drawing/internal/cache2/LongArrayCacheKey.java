/*
 * Cache key over a long[]; byte size is length times 8 computed in long arithmetic, so 1000
 * elements report 8000 without int overflow.
 */
package com.aspose.drawing.internal.cache2;

class LongArrayCacheKey extends ArrayCacheKey {

    public LongArrayCacheKey(long[] array, int key, int offset) {
        super(array, key, offset);
    }

    public long[] getLongs() {
        return (long[])getData();
    }

    @Override
    public long sizeInBytes() {
        return (long) getLongs().length * getElementSize();
    }

    @Override
    public int getElementSize() {
        return 8;
    }
}
