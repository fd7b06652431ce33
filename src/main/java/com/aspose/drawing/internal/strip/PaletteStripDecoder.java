/*
 * Supplies the output step of the tile-by-tile JPEG decoding in PixelStripDecoder. Each decoded
 * tile's encoder clips the requested region into the pixel writer given at construction.
 */
package com.aspose.drawing.internal.strip;

import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg2.ImageEncoder;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.TiffPageRenderer;

/**
 * Strip decoder writing decoded JPEG tiles of TIFF:tm: data to a pixel writer.
 */
public class PaletteStripDecoder extends PixelStripDecoder {

    private final PixelWriter palette;

    public PaletteStripDecoder(TiffDataReader source, PixelWriter palette, long offset, TiffPageRenderer info) {
        super(source, offset, info);
        this.palette = palette;
    }

    @Override
    protected void writeStrip(ImageEncoder decoder, RectangleInt region) {
        // Called once per tile from fetchIntTile.
        decoder.clip(region.copy(), palette);
    }
}
