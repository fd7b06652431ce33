package com.aspose.drawing.internal.graphicsstate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The ternary raster operations that the metafile bitmap records apply per pixel.
 */
class ColorBlenderTest {
    private static final long SOURCE = 0x80123456L;
    private static final long DESTINATION = 0xFF0F0F0FL;
    private static final long PATTERN = 0xFFF0A0C0L;

    @Test
    void theOperationIndexIsATruthTableOverPatternSourceAndDestination() {
        // SRCCOPY: the source color, made opaque.
        assertEquals(0xFF123456L, ColorBlender.applyRasterOperation(SOURCE, DESTINATION, PATTERN, 0x00CC0020L));
        // PATCOPY: the brush color.
        assertEquals(0xFFF0A0C0L, ColorBlender.applyRasterOperation(SOURCE, DESTINATION, PATTERN, 0x00F00021L));
        // DSTINVERT: the destination with every color bit flipped.
        assertEquals(0xFFF0F0F0L, ColorBlender.applyRasterOperation(SOURCE, DESTINATION, PATTERN, 0x00550009L));
        // SRCAND: source AND destination.
        assertEquals(0xFF020406L, ColorBlender.applyRasterOperation(SOURCE, DESTINATION, PATTERN, 0x008800C6L));
        // SRCINVERT: source XOR destination.
        assertEquals(0xFF1D3B59L, ColorBlender.applyRasterOperation(SOURCE, DESTINATION, PATTERN, 0x00660046L));
        // BLACKNESS and WHITENESS ignore all three inputs.
        assertEquals(0xFF000000L, ColorBlender.applyRasterOperation(SOURCE, DESTINATION, PATTERN, 0x00000042L));
        assertEquals(0xFFFFFFFFL, ColorBlender.applyRasterOperation(SOURCE, DESTINATION, PATTERN, 0x00FF0062L));
        // The WMF painter's name for the same operation gives the same result.
        assertEquals(ColorBlender.applyRasterOperation(SOURCE, DESTINATION, PATTERN, 0x00660046L),
                ColorBlender.applyRop(SOURCE, DESTINATION, PATTERN, 0x00660046L));
    }
}
