/*
 * Places pixel blocks from a smaller source area into a larger target frame, fills everything
 * outside the source area with zero pixels, and passes the result to another PixelWriter. A block
 * the exact size of the source is expanded into one full target frame in a single write. Other
 * blocks, and every block while suspended, go through flushRows, which emits the zero band above
 * the source area first, then the rows in order, then the zero band below. rowsWritten links
 * successive calls, so row blocks must arrive from top to bottom.
 */
package com.aspose.drawing.internal.processing;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.SystemArray;

public class BufferedRowSink implements PixelWriter {

    private final RectangleInt sourceRegion;
    private final RectangleInt targetRegion;
    private final PixelWriter sink;
    /**
     * When true, write takes the row-by-row path even for a full-size block.
     */
    private boolean suspended;
    private int rowsWritten;
    private int[] rowBuffer;

    public BufferedRowSink(Size2 sourceSize, Size2 targetSize, IntPoint sourceOffset, PixelWriter sink) {
        this.sourceRegion = new RectangleInt(sourceOffset, sourceSize);
        this.targetRegion = new RectangleInt(IntPoint.empty(), targetSize);
        this.sink = sink;
    }

    public final boolean isSuspended() {
        return this.suspended;
    }

    public final void setSuspended(boolean value) {
        this.suspended = value;
    }

    @Override
    public final void write(RectangleInt area, int[] buffer, IntPoint offset, IntPoint working) {
        RectangleInt baseRegion = this.sourceRegion;
        if (this.isSuspended() || !area.getSize().equals(baseRegion.getSize())) {
            flushRows(area, buffer, offset, working);
            return;
        }

        IntPoint topLeft = baseRegion.getLocation();
        RectangleInt realRegion = this.targetRegion;
        // A fresh array is zero-filled, so every pixel outside the source rectangle is written as
        // zero.
        int[] fullBuffer = new int[realRegion.getWidth() * realRegion.getHeight()];
        for (int y = 0; y < area.getHeight(); y++) {
            // Row y lands at target row topLeft.Y + y, shifted right by topLeft.X; with a target
            // width of 10 and offset (2,3), row 0 starts at index 32.
            int destinationOffset = ((topLeft.getY() + y) * realRegion.getWidth()) + topLeft.getX();
            SystemArray.copyRange(buffer, y * baseRegion.getWidth(), fullBuffer, destinationOffset,
                    baseRegion.getWidth());
        }

        this.rowsWritten += baseRegion.getHeight();
        this.sink.write(realRegion, fullBuffer, realRegion.getLocation(), realRegion.getBottomRight());
    }

    public final void flushRows(RectangleInt area, int[] buffer, IntPoint offset, IntPoint working) {
        RectangleInt baseRegion = this.sourceRegion;
        RectangleInt realRegion = this.targetRegion;

        int stride = realRegion.getWidth();

        IntPoint topLeft;
        int rowWidth;
        int rowCount;

        // Before the first rows, fill the band above the source region with empty pixels.
        if (this.rowsWritten == 0) {
            int topBanding = baseRegion.getTop();

            if (topBanding > 0) {
                int[] emptyRow = new int[topBanding * stride];

                RectangleInt topRegion = new RectangleInt(0, 0, stride, topBanding);

                this.sink.write(topRegion, emptyRow, topRegion.getLocation(), topRegion.getBottomRight());
            }
        }

        topLeft = baseRegion.getLocation();
        rowWidth = area.getWidth();
        rowCount = area.getHeight();

        this.rowBuffer = ensureBuffer(stride, rowCount);

        for (int y = 0, k = 0; y < rowCount; y++, k += stride) {
            int destinationOffset = k + topLeft.getX();
            SystemArray.copyRange(buffer, (y * rowWidth), this.rowBuffer, destinationOffset, rowWidth);
        }

        // Blocks are stacked below the ones already written: for a source at y 3, a two-row block
        // that follows two earlier rows goes to y 5.
        RectangleInt flushRegion = new RectangleInt(0, topLeft.getY() + this.rowsWritten, stride, rowCount);

        this.rowsWritten += rowCount;
        this.sink.write(flushRegion, this.rowBuffer, flushRegion.getLocation(), flushRegion.getBottomRight());

        // After the last rows, fill the band below the source region with empty pixels.
        if (this.rowsWritten == baseRegion.getHeight()) {
            // Example: a target height of 10 and a four-row source at y 3 leave 10 - 7 = 3 empty
            // rows, written at y 7 to 9.
            int bottomBanding = realRegion.getBottom() - baseRegion.getBottom();
            if (bottomBanding > 0) {
                int[] emptyRow = new int[bottomBanding * stride];


                RectangleInt bottomRegion = new RectangleInt(0, baseRegion.getBottom(), stride, bottomBanding);
                this.sink.write(bottomRegion, emptyRow, bottomRegion.getLocation(), bottomRegion.getBottomRight());
            }
        }
    }

    private int[] ensureBuffer(int stride, int rowCount) {
        // The row buffer is reused while stride times rowCount stays the same, and is reallocated
        // otherwise.
        if (this.rowBuffer == null || this.rowBuffer.length != (stride * rowCount))
            this.rowBuffer = new int[stride * rowCount];

        return this.rowBuffer;
    }
}
