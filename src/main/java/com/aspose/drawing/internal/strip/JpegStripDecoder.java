/*
 * Decodes a region of a JPEG-compressed TIFF page and sends its pixels to the pixel writer given
 * at construction. The first release call loads the JPEG image from the page data at the stored
 * offset. Each call reads the region's pixels as ints and writes them between the region's
 * top-left and bottom-right corners. The loaded image is reused by later calls and released on
 * disposal.
 */
package com.aspose.drawing.internal.strip;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.TiffPageRenderer;

/**
 * Strip decoder for JPEG:sup:TM: compressed TIFF data.
 */
public class JpegStripDecoder extends StripDecoder {

    private final PixelWriter writer;
    /**
     * Null until the first release call, and null again after disposal.
     */
    private JpegTables tables;

    public JpegStripDecoder(TiffDataReader source, PixelWriter writer, long offset, TiffPageRenderer info) {
        super(source, offset, info);
        this.writer = writer;
    }

    @Override
    public void release(RectangleInt region) {
        if (tables == null) {
            tables = JpegTables.load(info, source, offset);
        }
        int[] samples = tables.getTables().getIntPixels(region.copy());
        writer.write(region.copy(), samples, new IntPoint(region.getLeft(), region.getTop()),
                new IntPoint(region.getRight(), region.getBottom()));
    }

    @Override
    public long getBytesPerPixel() {
        // Four bytes per pixel, matching the int samples read in release.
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
