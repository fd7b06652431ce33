package com.aspose.drawing.internal.pdf;

/**
 * Defines {@link PdfMarker} interface.
 */
interface PdfMarker {
}
