/*
 * Base for keys wrapping primitive arrays; subclasses report total byte size and per-element byte
 * width.
 */
package com.aspose.drawing.internal.cache2;

public abstract class ArrayCacheKey extends ObjectCacheKey<Object> {

    protected ArrayCacheKey(Object array, int key, int offset) {
        super(array, key, offset);
    }

    @Override
    public abstract long sizeInBytes();

    public abstract int getElementSize();

}
