/*
 * Assembles full-width rows from narrower pieces. extendRegion first records each piece against
 * the bounds, and the piece is then copied as ints into the helper loader or as longs by the base
 * loader. isCovered reports when the recorded area equals the bounds, so the caller can take the
 * assembled data.
 */
package com.aspose.drawing.internal.tiles;

import com.aspose.drawing.internal.geometry2.LongPixelLoader;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class RegionWriter extends LongPixelLoader {
    private final RectangleInt pixelsRect = new RectangleInt();
    private com.aspose.drawing.internal.geometry2.IntPixelLoader helper;

    public RegionWriter(com.aspose.drawing.internal.imaging2.RectangleInt region) {
        super(region);
        helper = new com.aspose.drawing.internal.geometry2.IntPixelLoader(region);
    }

    public final boolean isCovered() {
        return com.aspose.drawing.internal.imaging2.RectangleInt.isEqual(pixelsRect, getBounds());
    }


    public final RectangleInt getPixelsRect() {
        return pixelsRect;
    }


    public final int[] getIntData() {
        return helper != null ? helper.getPixels() : null;
    }

    private com.aspose.drawing.internal.geometry2.IntPixelLoader ensureHelper() {
        if (helper != null) {
            return helper;
        } else {
            return helper = new com.aspose.drawing.internal.geometry2.IntPixelLoader(getBounds());
        }
    }

    public void loadUnsupportedPixels(RectangleInt rect, int[] x, com.aspose.drawing.internal.imaging2.IntPoint srcPoint, com.aspose.drawing.internal.imaging2.IntPoint dstPoint) {
        extendRegion(rect);
        ensureHelper().copyIntPixels(rect, x, srcPoint, dstPoint);
    }

    public void renderBlocks(com.aspose.drawing.internal.imaging2.RectangleInt rect, long[] input, com.aspose.drawing.internal.imaging2.IntPoint srcPoint, com.aspose.drawing.internal.imaging2.IntPoint dstPoint) {
        extendRegion(rect);
        super.renderBlocks(rect, input, srcPoint, dstPoint);
    }

    /**
     * The first piece sets the recorded rectangle, and later pieces only add their width, so they
     * are expected side by side in the same rows. Example: with bounds 100 wide starting at x 0,
     * pieces 60 and 40 wide give widths 60 then 100. A third piece then throws, because the right
     * edge is already reached.
     */
    private void extendRegion(com.aspose.drawing.internal.imaging2.RectangleInt pixelsRectangle) {
        if (pixelsRect.getRight() < getBounds().getRight()) {
            if (pixelsRect.isEmpty()) {
                pixelsRectangle.copyTo(pixelsRect);
            } else {
                pixelsRect.setWidth(pixelsRect.getWidth() + pixelsRectangle.getWidth());
            }
        } else {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("pixelsRectangle");
        }
    }
}
