package com.aspose.drawing.internal.jpegcodec;

import com.aspose.drawing.internal.imaging2.ImageRenderer;

/** 
 Presents the common part of all JPEG encoding/decoding options.
 This interface doesn't contain any method or property.
*/
public interface JpegOptions extends ImageRenderer {
}
