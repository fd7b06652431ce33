/*
 * Adds to ArrayRenderer one operation that stores long pixel values for a given integer rectangle.
 */
package com.aspose.drawing.internal;

import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.ArrayRenderer;

public interface IPixelsSaver64 extends ArrayRenderer {
    void saveArgb64Pixels(RectangleInt rectangleInt, long[] pixels);
}
