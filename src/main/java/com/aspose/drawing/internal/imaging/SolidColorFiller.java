/*
 * Paints each released rectangle in one color. It fills a new width×height array with fillColor
 * and passes it, together with the rectangle, to the target's readInto.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.geometry2.ArrayRenderer;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class SolidColorFiller implements ResourceReleaser {
    private final ArrayRenderer target;

    private final int fillColor;

    public SolidColorFiller(ArrayRenderer target, int fillColor) {
        this.target = target;
        this.fillColor = fillColor;
    }

    @Override
    public void release(RectangleInt rectangle) {
        int pixelsCount = rectangle.getHeight() * rectangle.getWidth();
        int[] pixels = new int[pixelsCount];
        for (int i = 0; i < pixelsCount; i++) {
            pixels[i] = this.fillColor;
        }

        this.target.readInto(rectangle, pixels);
    }
}
