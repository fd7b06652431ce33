/*
 * Declares a callback that receives an index together with a whole array of images.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.imaging2.Image3;

public interface ArrayHandler {
    void handle(int index, Image3[] images);
}
