/*
 * Image-metadata type that exposes its XMP packet for reading and replacement.
 */
package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.imaging2.MetadataImage;

public interface XmpMetadataHolder extends MetadataImage {
    XmpMetadata getMetadata();
    void setMetadata(XmpMetadata value);
}
