package com.aspose.drawing.internal.photoshop;

/**
 * Defines {@link PhotoshopMarker} interface.
 */
interface PhotoshopMarker {
}
