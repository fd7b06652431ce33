package com.aspose.drawing.internal.imagingns;

/**
 * Defines {@link ImagingMarker} interface.
 */
interface ImagingMarker {
}
