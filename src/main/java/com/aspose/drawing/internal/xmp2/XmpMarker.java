package com.aspose.drawing.internal.xmp2;

/**
 * Marker interface.
 */
interface XmpMarker
{
}
