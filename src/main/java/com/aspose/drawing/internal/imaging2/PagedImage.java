package com.aspose.drawing.internal.imaging2;

/**
 * Marks an image whose pages are shown one at a time through an active page, as an animation's
 * frames are.
 */
public interface PagedImage {
    /**
     * Adds a page after the existing ones.
     */
    void addFrame(RasterImage page);
}
