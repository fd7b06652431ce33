/*
 * Pairs an integer rectangle with an int color array: the rectangle is written into a field-owned
 * RectangleInt through copyTo, while the array is kept by reference.
 */
package com.aspose.drawing.internal;

import com.aspose.drawing.internal.imaging2.RectangleInt;

public class ColorInfo {
    private final RectangleInt rectangle = new RectangleInt();
    private final int[] colors;

    public ColorInfo(RectangleInt rectangle, int[] colors) {
        rectangle.copyTo(this.rectangle);
        this.colors = colors;
    }

    public RectangleInt getRectangle() {
        return this.rectangle;
    }

    public int[] getColors() {
        return this.colors;
    }
}
