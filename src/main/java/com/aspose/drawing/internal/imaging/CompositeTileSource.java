/*
 * Sends each released tile through a ContentBoundsTracker and, while that tracker's minima could
 * still change, through a TileBounds tracker too. Both scan the same image against one background
 * color, and reset clears both.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class CompositeTileSource extends TileSource {
    private final TileBounds fallbackTracker;

    private final ContentBoundsTracker boundsTracker;

    public CompositeTileSource(RasterImage image, int background) {
        super(image, background);

        this.fallbackTracker = new TileBounds(image, background);
        this.boundsTracker = new ContentBoundsTracker(image, background);
    }

    @Override
    public boolean hasBounds() {
        // True only once both trackers hold bounds.
        return this.boundsTracker.hasBounds() && this.fallbackTracker.hasBounds();
    }

    public int getLeft() {
        return this.boundsTracker.getLeft();
    }

    public int getTop() {
        return this.boundsTracker.getTop();
    }

    /**
     * Reports the fallback tracker's getBottom value; getFallbackTop likewise reports its getRight
     * value.
     */
    public int getFallbackLeft() {
        return this.fallbackTracker.getBottom();
    }

    public int getFallbackTop() {
        return this.fallbackTracker.getRight();
    }

    @Override
    public void release(RectangleInt rectangle) {
        PartialProcessor.processWithProgress(rectangle, this.boundsTracker, this.image);

        if (this.boundsTracker.hasBounds()) {
            // getLeft holds the smallest row found and getTop the smallest column. For a 64×64
            // tile at x 0, y 64, the fallback scan runs when getLeft() < 127 or getTop() < 63.
            if (this.getLeft() < rectangle.getTop() + rectangle.getHeight() - 1 ||
                    this.getTop() < rectangle.getLeft() + rectangle.getWidth() - 1) {
                PartialProcessor.processWithProgress(rectangle, this.fallbackTracker, this.image);
            }
        }
    }

    @Override
    public void reset() {
        this.boundsTracker.reset();
        this.fallbackTracker.reset();
    }
}
