/*
 * Writes every exported page into one TIFF stream. beginExport checks the options, copies the
 * image background colour into them, wraps the output in an OffsetStream, creates the writer and
 * writes its first record. exportRaster then encodes each page as a frame, and endExport disposes
 * the offset stream. Both fields are shared across these calls, so beginExport must run before any
 * frame is written.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.TiffFrame2;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffStreamFactory;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.io.Stream;

public class TiffExporter extends PageBasedExporter {
    private OffsetStream outputStream;
    private StreamWriter2 tiffWriter;

    @Override
    protected String getFormatName() {
        return "Tiff";
    }

    @Override
    protected boolean canExportDirectly(Image3 image, ImageOptionsBase optionsBase) {
        return false;
    }

    @Override
    protected boolean isSinglePageFormat() {
        return false;
    }

    @Override
    protected void exportDirect(Image3 image, Stream stream, ImageOptionsBase optionsBase, RectangleInt exportBounds) {
        throw new NotImplementedException();
    }

    @Override
    protected void exportRaster(PageContext pageContext, RasterImage content, Stream stream, ImageOptionsBase optionsBase, RectangleInt exportBounds) {
        // A frame is marked last when its output index equals the export page count minus one.
        // Example: with 3 exported pages, output index 2 is last; in a single-page export the
        // default context makes frame 0 the last.
        TiffFrame2.encodeFrame(content, this.tiffWriter, pageContext.getOutputIndex() == pageContext.getExportPageCount() - 1, (TiffTagSet) optionsBase, exportBounds);
    }

    @Override
    protected void beginExport(Image3 image, Stream stream, ImageOptionsBase optionsBase, PageContext pageContext, RectangleInt exportBounds, boolean isSingle) {
        TiffTagSet tags = TypeHelper.cast(optionsBase, TiffTagSet.class);
        // The check runs before any field is set, so a failed export leaves no writer behind.
        if (tags == null) {
            throw new ArgumentException("Expected TiffOptions.", "optionsBase");
        }
        // Changes the caller's options object in place.
        tags.setBackgroundColor(image.getBackgroundColor());
        this.outputStream = new OffsetStream(stream);
        // The last argument is true only when the options are a subclass of TiffTagSet rather than
        // the plain class.
        this.tiffWriter = TiffStreamFactory.createWriterOptimized(this.outputStream, tags.getByteOrder(), ObjectUtils.getClassOf(tags) != TypeHelper.typeOf(TiffTagSet.class));
        this.tiffWriter.writeRecord();
    }

    @Override
    protected void endExport(boolean isSingle, PageContext pageContext) {
        // endExport runs in a finally block, so the offset stream is disposed even when a page
        // fails.
        this.outputStream.dispose();
    }
}
