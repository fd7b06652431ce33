package com.aspose.drawing.internal.imaging2;

/**
 * Marker interface.
 */
public interface ImageMarker
{
}
