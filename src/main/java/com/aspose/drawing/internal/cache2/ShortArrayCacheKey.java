/*
 * Cache key over a short[]; multiplying by 2L keeps the byte size in long, so 500 elements report
 * 1000.
 */
package com.aspose.drawing.internal.cache2;

class ShortArrayCacheKey extends ArrayCacheKey {

    public ShortArrayCacheKey(short[] array, int key, int offset) {
        super(array, key, offset);
    }

    public short[] getShorts() {
        return (short[]) getData();
    }

    @Override
    public long sizeInBytes() {
        return getShorts().length * 2L;
    }

    @Override
    public int getElementSize() {
        return 2;
    }
}
