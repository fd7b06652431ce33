/*
 * Zero-size key; the shared placeholder keeps data non-null, so empty keys with equal offsets
 * compare equal.
 */
package com.aspose.drawing.internal.cache2;

class EmptyCacheKey extends CacheKey {
    private static final Object placeholder = new Object();
    public EmptyCacheKey(int key, int offset) {
        super(placeholder, key, offset);
    }

    @Override
    public long sizeInBytes() {
        return 0;
    }
}
