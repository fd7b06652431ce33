package com.aspose.drawing.internal.imaging2;

/**
 * Receives each page of a multi-page image as a save walks through it.
 */
public interface ImageMetadata
{
    /**
     * Records that the page with the given index is the image being written.
     */
    void recordPage(int pageIndex, Image3 page);
}
