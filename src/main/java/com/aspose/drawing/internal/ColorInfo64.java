/*
 * Pairs an integer rectangle with a long color array: the rectangle goes into a field-owned
 * RectangleInt through copyTo, and the array is kept by reference, so getColors returns the
 * caller's array.
 */
package com.aspose.drawing.internal;

import com.aspose.drawing.internal.imaging2.RectangleInt;

public class ColorInfo64 {
    private final RectangleInt rectangle = new RectangleInt();
    private final long[] colors;

    public ColorInfo64(RectangleInt rectangle, long[] colors) {
        rectangle.copyTo(this.rectangle);
        this.colors = colors;
    }

    public final RectangleInt getRectangle() {
        return this.rectangle;
    }

    public final long[] getColors() {
        return this.colors;
    }
}
