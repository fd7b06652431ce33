/*
 * Abstract supplier of int pixel rows, looked up by row index.
 */
package com.aspose.drawing.internal.icons;

public abstract class PixelSource {
    public abstract int[] readRow(int rowIndex, int rowStride);

    public abstract int[] readRowInto(int rowIndex, int rowStride, int[] target);
}
