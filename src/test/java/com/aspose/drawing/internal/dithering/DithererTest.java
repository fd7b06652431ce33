package com.aspose.drawing.internal.dithering;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import org.junit.jupiter.api.Test;

/**
 * Palette reduction as Ditherer.create sets it up for a caller's palette.
 */
class DithererTest {

    @Test
    void nearestColourMethodMapsToTheGivenPalette() {
        RectangleInt bounds = new RectangleInt(0, 0, 2, 1);
        int[][] written = new int[1][];
        // An 8-bit depth with a black and white palette, as binarization asks for it.
        Ditherer ditherer = Ditherer.create(0, 8, PaletteFactory.createMonochrome(), 2, 1, bounds,
                (rect, pixels, offset, stride) -> written[0] = pixels.clone());
        ditherer.writePixels(bounds, new int[] {0xFF202020, 0xFFE0E0E0}, new IntPoint(0, 0), new IntPoint(2, 1));
        assertArrayEquals(new int[] {0xFF000000, 0xFFFFFFFF}, written[0]);
    }
}
