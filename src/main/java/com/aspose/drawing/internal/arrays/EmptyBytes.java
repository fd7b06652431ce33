package com.aspose.drawing.internal.arrays;

/**
 * The shared empty byte array; being empty, it can't be changed.
 */
public final class EmptyBytes {
    /** The empty byte array. */
    public static final byte[] EMPTY = new byte[0];

    private EmptyBytes() {
    }
}
