package com.aspose.drawing.internal.memory;

/**
 * Copies between int and byte arrays byte by byte, each int as four bytes with the least
 * significant first.
 */
public final class IntByteCopier {
    private IntByteCopier() {
    }

    /**
     * Byte-wise copies; offsets and sizes count bytes.
     */
    public static final class ArrayCopy {
        private ArrayCopy() {
        }

        public static void copy(int[] source, int sourceOffset, byte[] target, int targetOffset, int size) {
            for (int i = 0; i < size; i++) {
                int b = sourceOffset + i;
                target[targetOffset + i] = (byte) (source[b >> 2] >> (8 * (b & 3)));
            }
        }

        public static void copy(byte[] source, int sourceOffset, int[] target, int targetOffset, int size) {
            for (int i = 0; i < size; i++) {
                int b = targetOffset + i;
                int shift = 8 * (b & 3);
                target[b >> 2] = (target[b >> 2] & ~(0xFF << shift)) | ((source[sourceOffset + i] & 0xFF) << shift);
            }
        }
    }
}
