package com.aspose.drawing.internal.hS;

import com.aspose.drawing.internal.memory.IntByteCopier;

/**
 * Copies the bytes of int arrays, each int as four bytes with the least significant first.
 */
public final class MemoryHelper {
    public static final MemoryHelper INSTANCE = new MemoryHelper();

    private MemoryHelper() {
    }

    /**
     * Copies length bytes; offsets count bytes.
     */
    public void copy(int[] source, int sourceOffset, byte[] target, int targetOffset, int length) {
        IntByteCopier.ArrayCopy.copy(source, sourceOffset, target, targetOffset, length);
    }
}
