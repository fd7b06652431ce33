/*
 * Cache key over a byte[]; with one-byte elements the array length is its byte size, so a 10-byte
 * array reports 10.
 */
package com.aspose.drawing.internal.cache2;

class ByteArrayCacheKey extends ArrayCacheKey {

    public ByteArrayCacheKey(byte[] array, int key, int offset) {
        super(array, key, offset);
    }

    public byte[] getBytes() {
        return (byte[])getData();
    }

    @Override
    public long sizeInBytes() {
        return getBytes().length;
    }

    @Override
    public int getElementSize() {
        return 1;
    }
}
