/*
 * Adds run-length coding to a PDF stream: applyFilter wraps the output in a RunLengthEncodeStream,
 * and writeFilterParams names /RunLengthDecode as the /Filter.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.io.Stream;

/**
 * Provides Run Length Encode filter.
 */
class RunLengthFilter extends StreamFilter
{
    @Override
    Stream applyFilter(Stream stream)
    {
        return new RunLengthEncodeStream(stream);
    }
    
    @Override
    void writeFilterParams(PdfWriter2 writer)
    {
		writer.writeRawEntry( "/Filter", "/RunLengthDecode" );
    }
}
