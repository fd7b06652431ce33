package com.aspose.drawing.internal.xmpimage;

/**
 * XMP namespace prefix of thumbnail images.
 */
public final class ImageNamespace {
    private ImageNamespace() {
    }

    /**
     * Literal repeated in ImageProperties; changing it here alone leaves those names unchanged.
     */
    public static final String namespace = "xmpGImg";

    public static final String jpegFormat = "Jpeg";
}
