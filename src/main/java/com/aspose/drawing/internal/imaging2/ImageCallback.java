/*
 * Callback interface that receives a pixel format code together with an image.
 */
package com.aspose.drawing.internal.imaging2;

public interface ImageCallback {

    void handle(int pixelFormat, Image3 image);

}
