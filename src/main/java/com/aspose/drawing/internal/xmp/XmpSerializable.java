/*
 * Contract for objects that render themselves as XMP text.
 */
package com.aspose.drawing.internal.xmp;

public interface XmpSerializable {
    String serialize();
}
