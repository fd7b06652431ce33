package com.aspose.drawing.internal.xmptypes;

/**
 * Marker interface.
 */
 interface GuidMarker
{
}
