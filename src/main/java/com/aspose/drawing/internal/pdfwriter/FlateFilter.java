/*
 * Deflate-compresses stream data by wrapping the output in a CompressedWriteStream, and declares
 * /FlateDecode with no extra parameters.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.io.Stream;

class FlateFilter extends StreamFilter {

    @Override
    Stream applyFilter(Stream stream) {
        return new CompressedWriteStream(stream);
    }

    @Override
    void writeFilterParams(PdfWriter2 writer) {
        writer.writeEntry("/Filter", "/FlateDecode");
    }
}
