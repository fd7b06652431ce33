/*
 * Exposes an item's size as one FloatSize and as separate float width and height.
 */
package com.aspose.drawing.internal.contracts2;

import com.aspose.drawing.internal.imaging2.FloatSize;

public interface SizedItem {
    FloatSize getSize();

    float getWidth();

    float getHeight();
}
