/*
 * Contract for PDF stream filters: wrap the output stream, then write the matching /Filter
 * entries.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.io.Stream;

abstract class StreamFilter {
    abstract Stream applyFilter(Stream stream);
    
    abstract void writeFilterParams(PdfWriter2 writer);
}
