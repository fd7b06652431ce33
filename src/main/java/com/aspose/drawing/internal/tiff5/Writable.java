package com.aspose.drawing.internal.tiff5;

/**
 * Marker interface with no members, so implementing it adds no behaviour.
 */
interface Writable {
}
