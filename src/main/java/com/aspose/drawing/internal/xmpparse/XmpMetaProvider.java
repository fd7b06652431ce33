/*
 * Supplies parsed XMP metadata through a single getter.
 */
package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.xmp.XmpMetadata;

public interface XmpMetaProvider {
    XmpMetadata getXmpMeta();
}
