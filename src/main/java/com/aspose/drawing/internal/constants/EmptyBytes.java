/*
 * Zero-length short and long arrays, shared so callers need not allocate new ones.
 */
package com.aspose.drawing.internal.constants;

/**
 * Shared empty arrays.
 */
public final class EmptyBytes {
    public static final short[] EMPTY = new short[0];
    public static final long[] ARRAY = new long[0];

    private EmptyBytes() {
    }
}
