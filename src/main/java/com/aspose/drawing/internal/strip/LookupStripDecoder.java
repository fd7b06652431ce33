/*
 * Decodes a region of a JPEG-compressed TIFF page by rendering it with the image options and
 * renderer supplied at construction. The first release call loads the JPEG image from the page
 * data at the stored offset. Later calls reuse that image, and disposal releases it and clears the
 * field.
 */
package com.aspose.drawing.internal.strip;

import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.TiffPageRenderer;

/**
 * Strip decoder for JPEG:sup:TM: compressed TIFF data rendered with the given options and renderer.
 */
public class LookupStripDecoder extends StripDecoder {

    private final ImageCreateOptions lookup;
    private final ImageRenderer table;
    private JpegTables tables;

    public LookupStripDecoder(TiffDataReader source, long offset, TiffPageRenderer info,
            ImageCreateOptions lookup, ImageRenderer table) {
        super(source, offset, info);
        this.lookup = lookup;
        this.table = table;
    }

    @Override
    public void release(RectangleInt region) {
        if (tables == null) {
            tables = JpegTables.load(info, source, offset);
        }

        // The renderer receives a copy of the region rather than the caller's rectangle.
        tables.getTables().render(region.copy(), lookup, table);
    }

    @Override
    public long getBytesPerPixel() {
        return 4L;
    }

    @Override
    protected void onDisposed() {

        if (tables != null) {
            tables.dispose();
            tables = null;
        }

        super.onDisposed();
    }
}
