package com.aspose.drawing.internal.jpeg.common;

/**
 * The JPEG zig-zag scan order: entry k is the natural (row-major) index of the k-th coefficient
 * of an 8 x 8 block in zig-zag order.
 */
public final class ZigZagTable {
    /**
     * Zig-zag position to natural index.
     */
    public static final int[] ORDER = new int[]{
            0, 1, 8, 16, 9, 2, 3, 10, 17, 24, 32, 25, 18, 11, 4, 5,
            12, 19, 26, 33, 40, 48, 41, 34, 27, 20, 13, 6, 7, 14, 21, 28,
            35, 42, 49, 56, 57, 50, 43, 36, 29, 22, 15, 23, 30, 37, 44, 51,
            58, 59, 52, 45, 38, 31, 39, 46, 53, 60, 61, 54, 47, 55, 62, 63
    };

    /**
     * The same table, under the name the quantization table and scan encoder use.
     */
    public static final int[] order = ORDER;

    /**
     * The same table, under the name the progressive decoder uses.
     */
    public static final int[] zigZag = ORDER;

    private ZigZagTable() {
    }
}
