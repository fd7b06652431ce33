/*
 * Encodes bilevel image data for a PDF stream with CCITT fax compression. applyFilter wraps the
 * output in an ImageCompressStream set up from the image's vertical DPI and width.
 * writeFilterParams writes the matching /CCITTFaxDecode entry with K, column and row counts. Both
 * methods read the compressionType given at construction, and that value must be 7 or 8 for the
 * parameters to be written.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.bitmapcodec.ImageRegion;
import com.aspose.drawing.system.io.Stream;

class CcittFaxFilter extends StreamFilter {

    CcittFaxFilter(int compressionType, ImageRegion imageInfo) {
        this.compressionType = compressionType;
        this.imageInfo = imageInfo;
    }

    private final int compressionType;

    private final ImageRegion imageInfo;

    @Override
    Stream applyFilter(Stream stream) {
        // Any value other than 7 becomes mode 4, so 8 maps to 4 and 7 maps to 3.
        int compressionType = (this.compressionType == 7) ? 3 : 4;
        return new ImageCompressStream(stream, compressionType, (float) imageInfo.getDpiY(), imageInfo
                .getWidth());
    }

    @Override
    void writeFilterParams(PdfWriter2 writer) {
        writer.writeEntry("/Filter", "/CCITTFaxDecode");
        writer.writeLine("/DecodeParms <<");
        writer.writeIntEntry("/K", getFaxK());
        writer.writeIntEntry("/Columns", imageInfo.getWidth());
        writer.writeIntEntry("/Rows", imageInfo.getHeight());
        writer.writeLine(">>");
    }

    /**
     * In the PDF CCITTFaxDecode parameters, K 0 selects one-dimensional Group 3 coding and a
     * negative K selects Group 4. This matches the 3/4 mode picked in applyFilter. Any other
     * compression type throws InvalidOperationException.
     */
    private int getFaxK() {
        switch (compressionType) {
            case 7:
                return 0;
            case 8:
                return -1;
        } 
        throw new InvalidOperationException("Unexpected compression.");
    }
}
