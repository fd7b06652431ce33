/*
 * Shifts image content tile by tile and paints the bands the shift leaves behind, driven through
 * the ResourceReleaser callback. Each release reads the tile, writes it at the shifted position,
 * then fills bands along the tile's bottom and right edges with a SolidColorFiller.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Moves each released rectangle's pixels by the two offsets and fills the uncovered bands with
 * fillColor. offsetX is applied to the top edge and offsetY to the left edge, as the bands that
 * fillMargins fills expect.
 */
public class MarginFiller implements ResourceReleaser {
    private final RasterImage image;

    private final int fillColor;

    private final int offsetX;

    private final int offsetY;

    public MarginFiller(RasterImage image, int fillColor, int offsetX, int offsetY) {
        this.image = image;
        this.fillColor = fillColor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void release(RectangleInt rect) {
        // With no offset nothing moves, so neither copying nor filling is needed.
        if (this.offsetX == 0 && this.offsetY == 0) {
            return;
        }

        // Example: a tile at (100, 50) with offsetX 4 and offsetY 8 is written back at (92, 46).
        int shiftedX = rect.getLeft() - this.offsetY;
        int shiftedY = rect.getTop() - this.offsetX;

        RectangleInt reducedRect = new RectangleInt(shiftedX, shiftedY, rect.getWidth(), rect.getHeight());

        int[] sourcePixels = image.getIntPixels(rect);
        image.readInto(reducedRect, sourcePixels);

        this.fillMargins(rect);
    }

    private void fillMargins(RectangleInt rect) {
        RectangleInt hFillArea = RectangleInt.empty();
        int hFillAreaHeight = rect.getHeight();
        // The band height is offsetX when it is positive, the tile's top edge is past 0 and it
        // fits in the tile. A zero offset gives no band, and every other case fills the whole tile
        // height.
        if (this.offsetX > 0 && rect.getTopEdge() > 0 && this.offsetX <= rect.getHeight()) {
            hFillAreaHeight = this.offsetX;
        } else if (this.offsetX == 0) {
            hFillAreaHeight = 0;
        }
        int vFillAreaWidth = rect.getWidth();
        // The right band's width follows the same rule, using offsetY and the tile's left edge.
        if (this.offsetY > 0 && rect.getLeftEdge() > 0 && this.offsetY <= rect.getWidth()) {
            vFillAreaWidth = this.offsetY;
        } else if (this.offsetY == 0) {
            vFillAreaWidth = 0;
        }
        SolidColorFiller filler = new SolidColorFiller(image, this.fillColor);

        if (hFillAreaHeight > 0) {
            hFillArea = new RectangleInt(rect.getLeft(),
                    rect.getBottom() - hFillAreaHeight,
                    rect.getWidth(), hFillAreaHeight);
            PartialProcessor.processWithProgress(hFillArea, filler, this.image);
        }
        if (vFillAreaWidth > 0) {
            RectangleInt vFillArea =
                    new RectangleInt(rect.getRight() - vFillAreaWidth, rect.getTop(),
                            vFillAreaWidth, rect.getHeight());
            // When both bands exist, the right band stops above the bottom band so the corner is
            // painted once. For a 64×64 tile with bands of 4 and 8, the right band becomes 8×60.
            if (!hFillArea.isEmpty() && !vFillArea.equals(hFillArea)) {
                vFillArea =
                        new RectangleInt(rect.getRight() - vFillAreaWidth, rect.getTop(),
                                vFillAreaWidth, rect.getHeight() - hFillAreaHeight);
            }

            PartialProcessor.processWithProgress(vFillArea, filler, this.image);
        }
    }
}
