package com.aspose.drawing.internal.xmp;

/**
 * Defines {@link XmpMarker} interface.
 */
interface XmpMarker {
}
