/*
 * Writes PNG output one raster page at a time. Because the format is single-page, only the first
 * selected page is written, and the direct path is never used, since canExportDirectly always
 * returns false.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.png4.PngEncoder;
import com.aspose.drawing.internal.tiff6.PngOptions;
import com.aspose.drawing.system.io.Stream;

class PngExporter extends PageBasedExporter {
    @Override
    protected String getFormatName() {
        return "Png";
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
        throw new NotSupportedException();
    }

    @Override
    protected void exportRaster(PageContext pageContext, RasterImage content, Stream stream, ImageOptionsBase optionsBase, RectangleInt exportBounds) {
        // The raster is converted to a bitmap to build options whose enabled flag is passed to the
        // encoder, together with the PNG options and the already-resolved export region.
        PngEncoder.writePng(stream, content, TypeHelper.cast(optionsBase, PngOptions.class), exportBounds, ImageOptionsFactory.createOptions(content.toBitmap()).getEnabled(), null);
    }
}
