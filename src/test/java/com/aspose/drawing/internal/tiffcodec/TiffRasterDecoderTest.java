/*
 * Checks that createRaster, given tags for a 2x2 image with one row per strip and planar
 * configuration 2, writes pixels as separate planes. It writes every pixel's first component, then
 * every second, then every third.
 */
package com.aspose.drawing.internal.tiffcodec;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.geometry2.Completable;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

/** How the pixel writers lay out the strips of a TIFF. */
class TiffRasterDecoderTest {

    /** Collects the strip bytes; execute starts each plane. */
    private static final class PlaneSink implements DataSink, Completable {
        /**
         * Every strip write is appended here; the other sink callbacks do nothing.
         */
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public void write(byte[] buffer, int count) { out.write(buffer, 0, count); }
        public void skip(int rows) { }
        public void flush() { }
        public void execute() { }
    }

    @Test
    void planarStripsKeepEachPlanesComponent() {
        TiffTagSet tags = new TiffTagSet(14);
        tags.setImageWidth(2);
        tags.setImageLength(2);
        tags.setRowsPerStrip(1);
        tags.setPlanarConfiguration(2);
        PlaneSink sink = new PlaneSink();
        // Each pixel 0xFF010203 carries components 1, 2 and 3 under an alpha of 0xFF.
        TiffRasterDecoder.createRaster(tags, 2, 2, MemoryScope.rootScope)
                .writeData(new int[] {0xFF010203, 0xFF010203, 0xFF010203, 0xFF010203}, new RectangleInt(0, 0, 2, 2), sink);
        // Four pixels give four bytes per plane and twelve bytes in all, with no alpha byte.
        assertArrayEquals(new byte[] {1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3}, sink.out.toByteArray());
    }
}
