/*
 * Builds indexed PngImage objects from a PngImage and from a BmpImage. Changing the copy's
 * resolution must not touch the source, and the size must carry over from the BmpImage.
 */
package com.aspose.drawing.internal.png;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.internal.bitmap.BmpImage;

import org.junit.jupiter.api.Test;

/**
 * An indexed PNG built from another raster image.
 */
class PngImageTest {

    @Test
    void indexedImageFromARasterSourceKeepsTheSourceApart() {
        PngImage png = new PngImage(10, 8);
        float resolution = png.getHorizontalResolution();
        new PngImage(png, PngColorType.IndexedColor).setHorizontalResolution(resolution + 50);
        // The source keeps its original resolution after the copy's resolution is raised by 50.
        assertEquals(resolution, png.getHorizontalResolution());

        PngImage fromBmp = new PngImage(new BmpImage(10, 8), PngColorType.IndexedColor);
        assertEquals(10, fromBmp.getWidth());
        assertEquals(8, fromBmp.getHeight());
    }
}
