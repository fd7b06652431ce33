/*
 * Supplies the output step of PixelStripDecoder by rendering each decoded tile over the requested
 * region. Rendering uses the image options and renderer given at construction.
 */
package com.aspose.drawing.internal.strip;

import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg2.ImageEncoder;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.TiffPageRenderer;

/**
 * Strip decoder for JPEG:sup:TM: compressed TIFF data rendered with the given options and renderer.
 */
public class ProcessedStripDecoder extends PixelStripDecoder {

    private final ImageCreateOptions lookup;
    private final ImageRenderer table;

    public ProcessedStripDecoder(TiffDataReader source, long offset, TiffPageRenderer info,
            ImageCreateOptions lookup, ImageRenderer table) {
        super(source, offset, info);
        this.lookup = lookup;
        this.table = table;
    }

    @Override
    protected void writeStrip(ImageEncoder decoder, RectangleInt region) {
        // Unlike PaletteStripDecoder, this passes the region itself rather than a copy.
        decoder.render(region, lookup, table);
    }
}
