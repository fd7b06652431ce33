/*
 * Declares a callback that receives an index together with a single image.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.imaging2.Image3;

public interface ItemHandler {
    void handle(int index, Image3 image);
}
