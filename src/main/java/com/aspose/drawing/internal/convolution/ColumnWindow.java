/*
 * Keeps per-column channel sums over a band of radius rows and moves that band down one row on
 * each advance call. updateSums turns two of those column sums into one horizontal step of a
 * running window total. The sums array holds four ints per column and is shared with the caller,
 * which fills it for the first rows beforehand.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class ColumnWindow extends PixelDelta
{
    private final int rowStride;
    private final int radius;
    private final IntStreamCollection source;
    private final int[] sums;
    private final RectangleInt bounds = new RectangleInt();
    private int rowIndex;

    public ColumnWindow(int[] sums, RectangleInt bounds, IntStreamCollection source,
                        int radiusY)
    {
        this.sums = sums;
        this.source = source;
        this.radius = radiusY;
        bounds.copyTo(this.bounds);
        this.rowIndex = 0;
        this.rowStride = bounds.getWidth();
    }

    public final void advance()
    {
        // The band stops once the row radius below rowIndex would fall outside the bounds. With
        // radius 3 and height 10, it moves for rowIndex 0 to 6 (seven calls), and later calls
        // leave the sums unchanged.
        if (this.rowIndex + radius >= this.bounds.getHeight())
            return;

        int baseIndex = this.rowIndex * this.rowStride;
        int limit = this.bounds.getWidth();
        // Reading the backing array directly avoids one getAt call per pixel; both branches apply
        // the same update.
        if (this.source instanceof IntArrayWrapper)
        {
            int[] buffer = (int[])source.getArray();
            for (int i = 0; i < limit; i++)
            {
                int firstIndex = i + baseIndex;
                int secondIndex = firstIndex + this.radius * rowStride;
                // Subtracts the pixel at rowIndex and adds the one radius rows below it, so each
                // column sum drops the band's top row and gains the next row.
                PixelDelta.addArgbDeltaToArray(buffer[firstIndex], buffer[secondIndex], this.sums, i);
            }
        }
        else
        {
            for (int i = 0; i < limit; i++)
            {
                int firstIndex = i + baseIndex;
                int secondIndex = firstIndex + this.radius * rowStride;
                PixelDelta.addArgbDeltaToArray(source.getAt(firstIndex), source.getAt(secondIndex), this.sums,
                    i);
            }
        }

        this.rowIndex += 1;
    }

    public final void updateSums(int leftCol, int rightCol, int[][] accumAndWeight)
    {
        for (int comp = 0; comp < 4; comp++)
        {
            // Per channel, the sum of column rightCol is added and the sum of column leftCol is
            // removed; zero differences skip the write.
            int delta = this.sums[comp + (rightCol << 2)] - this.sums[comp + (leftCol << 2)];
            if (delta != 0)
                accumAndWeight[0][comp] += delta;
        }
    }
}
