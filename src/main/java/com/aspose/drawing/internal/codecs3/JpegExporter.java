/*
 * Writes JPEG output one raster page at a time. Because the format is single-page, only the first
 * selected page is written, and the direct export path is never used, since canExportDirectly
 * always returns false.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg2.JpegImage;
import com.aspose.drawing.internal.tiff6.JpegOptions;
import com.aspose.drawing.system.io.Stream;

public class JpegExporter extends PageBasedExporter {
    @Override
    protected String getFormatName() {
        return "Jpeg";
    }

    @Override
    protected boolean canExportDirectly(Image3 image, ImageOptionsBase optionsBase) {
        return false;
    }

    @Override
    protected boolean isSinglePageFormat() {
        return true;
    }

    @Override
    protected void exportDirect(Image3 image, Stream stream, ImageOptionsBase optionsBase, RectangleInt exportBounds) {
        throw new NotImplementedException();
    }

    @Override
    protected void exportRaster(PageContext pageContext, RasterImage content, Stream stream, ImageOptionsBase optionsBase, RectangleInt exportBounds) {
        // The cast throws ClassCastException when the options are of another type. The page
        // selection and the already-resolved export region are passed to the JPEG writer together
        // with the options.
        JpegOptions jpegOpts = (JpegOptions) optionsBase;
        JpegImage.writeJpeg(content, stream, jpegOpts.getPageSelection(), null, jpegOpts, exportBounds);
    }
}
