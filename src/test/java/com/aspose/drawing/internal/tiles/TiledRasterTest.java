/*
 * Checks how TiledRaster sizes the first band of bytes it receives: with 3 bytes per pixel, a
 * 24-byte band over a 4-pixel-wide image must be 24 / (4 * 3) = 2 rows high.
 */
package com.aspose.drawing.internal.tiles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.internal.tiff6.TiffTagSet;

import org.junit.jupiter.api.Test;

/** How TiledRaster places the bands it is given. */
class TiledRasterTest {

    @Test
    void firstByteBandTakesItsRowsFromTheSampleSize() {
        TiffTagSet tags = new TiffTagSet(14);
        tags.setImageWidth(4);
        tags.setImageLength(2);
        tags.setRowsPerStrip(2);
        // The second constructor argument is null; only the tags are used for the band placement
        // checked here.
        TiledRaster raster = new TiledRaster(tags, null);
        raster.writeBytes(new byte[4 * 2 * 3]);
        assertEquals(2, raster.getPixelsRect().getHeight());
    }
}
