package com.aspose.drawing.internal.graphicsimage;

/**
 * Marker interface.
 */
 interface GraphicsImageMarker
{
}
