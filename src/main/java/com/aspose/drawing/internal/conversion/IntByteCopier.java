package com.aspose.drawing.internal.conversion;

/**
 * Copies ints into bytes, each int as four bytes with the least significant first.
 */
public final class IntByteCopier {
    public static final IntByteCopier INSTANCE = new IntByteCopier();

    private IntByteCopier() {
    }

    /**
     * Copies count ints from the source index on into the bytes from the target index on.
     */
    public void copyIntsToBytes(int[] source, int sourceIndex, byte[] target, int targetIndex, int count) {
        for (int i = 0; i < count; i++) {
            int v = source[sourceIndex + i];
            int t = targetIndex + 4 * i;
            target[t] = (byte) v;
            target[t + 1] = (byte) (v >> 8);
            target[t + 2] = (byte) (v >> 16);
            target[t + 3] = (byte) (v >> 24);
        }
    }
}
