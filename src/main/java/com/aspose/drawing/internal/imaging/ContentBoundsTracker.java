/*
 * Finds, across all tiles released to it, the smallest row and the smallest column that hold a
 * pixel differing from the background color. Each minimum is kept on its own, so the two may come
 * from different pixels. Each release reads the tile and scans only the part that could lower a
 * minimum, then merges the hit in image coordinates. reset returns both to the -1 state.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class ContentBoundsTracker extends TileSource {
    /**
     * Smallest image row seen with a non-background pixel, or -1 before any hit.
     */
    private int left = -1;

    /**
     * Smallest image column seen with a non-background pixel, or -1 before any hit.
     */
    private int top = -1;

    public ContentBoundsTracker(RasterImage image, int background) {
        super(image, background);
    }

    @Override
    public boolean hasBounds() {
        return this.left != -1 && this.top != -1;
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    @Override
    public void release(RectangleInt rectangle) {
        // A tile that starts at or right of the column minimum and at or below the row minimum
        // cannot lower either one, so its pixels are never read.
        if (this.hasBounds() && rectangle.getLeft() >= this.top && rectangle.getTop() >= this.left) {
            return;
        }

        int[] sourcePixels = image.getIntPixels(rectangle);

        int firstNonBackgroundX = -1;
        int firstNonBackgroundY = -1;

        int partHeight = rectangle.getHeight();
        int xStart = 0;
        int yStart = 0;
        int partWidth = rectangle.getWidth();

        if (!this.hasBounds() || rectangle.getTop() < this.left) {
            // Only rows above the current row minimum can lower it. A tile with top 10, height 20
            // and a row minimum of 15 keeps 20 - (30 - 15) = 5 rows.
            if (this.hasBounds() && rectangle.getBottom() > this.left) {
                partHeight = partHeight - (rectangle.getBottom() - this.left);
            }
            for (yStart = 0; yStart < partHeight; yStart++) {
                for (xStart = 0; xStart < partWidth; xStart++) {
                    if (sourcePixels[xStart + yStart * partWidth] != this.background) {
                        firstNonBackgroundX = xStart;
                        firstNonBackgroundY = yStart;
                        break;
                    }
                }
                if (firstNonBackgroundX != -1 || firstNonBackgroundY != -1) {
                    break;
                }
            }
        }
        // The scan sets both coordinates together, so exactly one being -1 breaks that invariant
        // and raises an error.
        if ((firstNonBackgroundX == -1 || firstNonBackgroundY == -1) && firstNonBackgroundX != firstNonBackgroundY) {
            throw new com.aspose.drawing.internal.Exceptions.ArithmeticException("Result is not valid, algorithm must be corrected");
        }

        partHeight = rectangle.getHeight();
        // After a hit, the rows from the hit downward may hold an earlier column. A hit in the
        // last row needs no search, because the first scan already covered that row left to right.
        if (firstNonBackgroundX != -1 && firstNonBackgroundY < partHeight - 1 && (!this.hasBounds() || rectangle.getLeft() < this.top)) {
            int _x = firstNonBackgroundX + rectangle.getLeft();
            // Keeps the search left of the current column minimum: with minimum 40, tile left 32
            // and a hit at 12, only columns up to 8 are searched.
            if (this.hasBounds() && _x > this.top) {
                firstNonBackgroundX = firstNonBackgroundX - (_x - this.top);
            }

            // look for a non-background pixel further left in the rows below the first hit
            boolean found = false;
            for (xStart = 0; xStart < firstNonBackgroundX; xStart++) {
                for (yStart = firstNonBackgroundY; yStart < partHeight; yStart++) {
                    if (sourcePixels[xStart + yStart * partWidth] != this.background) {
                        firstNonBackgroundX = xStart;
                        found = true;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
        } else if (firstNonBackgroundX == -1 && this.hasBounds() && rectangle.getLeft() < this.top) {
            // no hit above the current minimum row: look for an earlier column in any row of the tile
            int columnLimit = Math.min(partWidth, this.top - rectangle.getLeft());
            // With column minimum 40 and tile left 32, only 8 columns are searched, but in every
            // row.
            boolean found = false;
            for (xStart = 0; xStart < columnLimit; xStart++) {
                for (yStart = 0; yStart < partHeight; yStart++) {
                    if (sourcePixels[xStart + yStart * partWidth] != this.background) {
                        firstNonBackgroundX = xStart;
                        firstNonBackgroundY = yStart;
                        found = true;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
        }

        // Turns the tile-relative hit into image coordinates and lowers each minimum
        // independently.
        if (firstNonBackgroundX >= 0 && firstNonBackgroundY >= 0) {
            firstNonBackgroundY += rectangle.getTop();
            if (this.left == -1 || this.left > firstNonBackgroundY) {
                this.left = firstNonBackgroundY;
            }

            firstNonBackgroundX += rectangle.getLeft();
            if (this.top == -1 || this.top > firstNonBackgroundX) {
                this.top = firstNonBackgroundX;
            }
        }
    }

    @Override
    public void reset() {
        this.left = -1;
        this.top = -1;
    }
}
