/*
 * Cache key over an int[]; byte size is length times 4, widened to long first, so a 1000-element
 * array reports 4000.
 */
package com.aspose.drawing.internal.cache2;

class IntArrayCacheKey extends ArrayCacheKey {

    public IntArrayCacheKey(int[] array, int key, int offset) {
        super(array, key, offset);
    }

    public int[] getInts() {
        return (int[])getData();
    }

    @Override
    public long sizeInBytes() {
        return (long)getInts().length * getElementSize();
    }

    @Override
    public int getElementSize() {
        return 4;
    }
}
