package com.aspose.drawing.internal.tiff6;

/**
 * Marker interface with no members.
 */
interface Marker {
}
