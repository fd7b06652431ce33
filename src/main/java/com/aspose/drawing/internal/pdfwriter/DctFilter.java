/*
 * Wraps the output in a WrappingStream and declares /DCTDecode with no decode parameters, so the
 * bytes written must already be DCT (JPEG) data.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.io.Stream;

class DctFilter extends StreamFilter {
    @Override
    Stream applyFilter(Stream stream) {
        return new WrappingStream(stream);
    }

    @Override
    void writeFilterParams(PdfWriter2 writer) {
        writer.writeEntry("/Filter", "/DCTDecode");
    }
}
