package com.aspose.drawing.internal.convolution;

public class RowDifferenceAccumulator extends PixelDelta {
    private final int[] rows;

    /**
     * @param rows2 Pixels of two lines.
     */
    public RowDifferenceAccumulator(int[] rows2) {
        rows = rows2;
    }

    /**
     * Calculates delta for a pair of values.
     *
     * @param valuePrev Previous value.
     * @param valueNext Next value.
     * @param deltaArrays Precalculated deltas.
     */
    public final void accumulateDifference(int valuePrev, int valueNext, int[][] deltaArrays) {
        for (int i = 0; i < 4; i++) {
            // rows holds four ints per pixel, so index (v << 2) + i selects channel i of pixel v.
            // For example, v = 3 and i = 1 gives index 13.
            int delta = (rows[i + (valueNext << 2)] - (rows[i + (valuePrev << 2)]));
            deltaArrays[0][i] += delta;
        }
    }
}
