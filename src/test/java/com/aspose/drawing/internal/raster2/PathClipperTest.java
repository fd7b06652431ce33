package com.aspose.drawing.internal.raster2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Line clipping that the rasterizer applies to every stroked and filled segment.
 */
class PathClipperTest {
    private static final FloatRectangle CLIP = new FloatRectangle(0, 0, 10, 10);

    @Test
    void crossingSegmentIsCutToTheRectangleAndLeavesItsInputAlone() {
        FloatPoint a = new FloatPoint(-5, 5);
        FloatPoint b = new FloatPoint(15, 5);
        FloatPoint[] segment = {a, b};
        assertTrue(PathClipper.clipLine(segment, CLIP, segment));
        assertEquals(0f, segment[0].x, 1e-5f);
        assertEquals(10f, segment[1].x, 1e-5f);
        assertEquals(5f, segment[1].y, 1e-5f);
        assertEquals(-5f, a.x, 0f);
    }

    @Test
    void segmentOutsideIsRejected() {
        FloatPoint[] segment = {new FloatPoint(11, 0), new FloatPoint(20, 10)};
        assertFalse(PathClipper.clipLine(segment, CLIP, segment));
    }

    @Test
    void edgeLeftOfTheClipKeepsItsWindingAsAVerticalPieceInTheSameDirection() {
        FloatPoint[][] out = {new FloatPoint[4]};
        // Runs upwards from (-4, 8) to (6, -2): the part above the top is dropped, the part left
        // of the rectangle becomes a vertical piece on its left side.
        int pieces = PathClipper.clipLine(new FloatPoint[] {new FloatPoint(-4, 8), new FloatPoint(6, -2)}, CLIP, out);
        assertEquals(2, pieces);
        assertEquals(0f, out[0][0].x, 1e-5f);
        assertEquals(8f, out[0][0].y, 1e-5f);
        assertEquals(0f, out[0][1].x, 1e-5f);
        assertEquals(4f, out[0][1].y, 1e-5f);
        assertEquals(4f, out[0][2].x, 1e-5f);
        assertEquals(0f, out[0][2].y, 1e-5f);
    }
}
