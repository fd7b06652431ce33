package com.aspose.drawing.internal.pdf.appearance;

import com.aspose.drawing.internal.bitmapcodec.ImageRegion;

/**
 * An image held in the export context's cache: the part name it is written under, its decoded
 * region (size and resolution) and its bytes.
 */
public class CachedImage
{
    private final String uri;
    private final ImageRegion region;
    private final byte[] data;

    public CachedImage(String uri, ImageRegion region, byte[] data)
    {
        this.uri = uri;
        this.region = region;
        this.data = data;
    }

    /**
     * Gets the part name that brushes refer to.
     */
    public String getUri()
    {
        return uri;
    }

    /**
     * Gets the decoded region of the image.
     */
    public ImageRegion getRegion()
    {
        return region;
    }
}
