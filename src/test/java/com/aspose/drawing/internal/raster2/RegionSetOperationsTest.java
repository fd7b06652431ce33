/*
 * Checks Region2, an integer area built from rectangles, through its six combine codes, equality,
 * containment and disjointness. It also covers translation, rectangle and span iteration, run
 * encoding, and conversion to and from paths. Each case starts from one rectangle and combines a
 * second into it, then probes single pixels or compares bounds. The expected values can therefore
 * be read off a sketch of the two rectangles.
 */
package com.aspose.drawing.internal.raster2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RegionSetOperationsTest {
    private static IntRect rect(int l, int t, int r, int b) {
        IntRect rect = new IntRect();
        // The bounds are given as left, top, right, bottom.
        rect.setBounds(l, t, r, b);
        return rect;
    }

    private static Region2 combined(IntRect a, IntRect b, int op) {
        Region2 region = new Region2(a);
        region.combineWithRect(b, op);
        return region;
    }

    @Test
    void setOperationsKeepExactlyThePixelsTheirRuleSelects() {
        IntRect a = rect(0, 0, 10, 10);
        IntRect b = rect(5, 5, 15, 15);
        // The probes fall only in a (2,2), in both (7,7), only in b (12,12), and in neither
        // (12,2).
        int[][] probes = { { 2, 2 }, { 7, 7 }, { 12, 12 }, { 12, 2 } };
        boolean[][] expected = {
                { false, true, true, false }, // replace
                { true, true, true, false }, // union
                { false, true, false, false }, // intersect
                { true, false, true, false }, // xor
                { true, false, false, false }, // difference
                { false, false, true, false } }; // reverse difference
        // Codes 0 to 5 follow the row order of expected. Reverse difference keeps the part of b
        // that is outside a.
        for (int op = 0; op <= 5; op++) {
            Region2 region = combined(a, b, op);
            for (int p = 0; p < probes.length; p++) {
                assertEquals(expected[op][p], region.containsPoint(probes[p][0], probes[p][1]),
                        "op " + op + " at " + probes[p][0] + "," + probes[p][1]);
            }
        }
        Region2 union = combined(a, b, Region2.UNION);
        // The union's bounds reach from a's top-left to b's bottom-right.
        assertEquals(rect(0, 0, 15, 15), union.getBounds());
        assertFalse(union.isComplex());
        assertTrue(combined(a, b, Region2.INTERSECT).isRectangle());
        // Disjoint rectangles intersect to an empty region.
        assertTrue(combined(a, rect(20, 20, 30, 30), Region2.INTERSECT).isEmpty());
    }

    @Test
    void equalAreasCompareEqualWhateverTheyWereBuiltFrom() {
        // Two side-by-side halves merge into one 10x10 rectangle.
        Region2 twoHalves = combined(rect(0, 0, 5, 10), rect(5, 0, 10, 10), Region2.UNION);
        assertTrue(twoHalves.isRectangle());
        assertEquals(new Region2(rect(0, 0, 10, 10)), twoHalves);
        Region2 stacked = combined(rect(0, 0, 10, 4), rect(0, 4, 10, 10), Region2.UNION);
        // The same square split into top and bottom still compares equal, so equality follows the
        // covered pixels.
        assertEquals(twoHalves, stacked);

        // A 9x9 square minus its middle 3x3 at 3..6 leaves a ring.
        Region2 ring = combined(rect(0, 0, 9, 9), rect(3, 3, 6, 6), Region2.DIFFERENCE);
        assertTrue(ring.containsRect(rect(0, 0, 9, 3)));
        // (2,2,4,4) reaches into the hole at (3,3).
        assertFalse(ring.containsRect(rect(2, 2, 4, 4)));
        assertTrue(ring.isDisjointFrom(rect(3, 3, 6, 6)));
        // (5,5,8,8) overlaps the ring at columns and rows 6..8.
        assertFalse(ring.isDisjointFrom(rect(5, 5, 8, 8)));
        ring.translate(10, 20);
        assertTrue(ring.containsPoint(10, 20));
        // After the move, (14,24) is the old (4,4), which lies in the hole.
        assertFalse(ring.containsPoint(14, 24));
    }

    @Test
    void iteratorsCutTheRegionToTheirClipAndRunsListEveryBand() {
        Region2 ring = combined(rect(0, 0, 9, 9), rect(3, 3, 6, 6), Region2.DIFFERENCE);
        // The clip is row 4, columns 0..4. The ring's row 4 stops where the hole starts at x = 3,
        // so the only piece is (0,4,3,5).
        Region2.RegionIterator it = new Region2.RegionIterator(ring, rect(0, 4, 4, 5));
        int count = 0;
        while (!it.isDone()) {
            IntRect r = it.current();
            assertEquals(rect(0, 4, 3, 5), r);
            count++;
            it.next();
        }
        assertEquals(1, count);

        // On row 4 between x 1 and 8, the hole at 3..6 splits the row into spans 1..3 and 6..8.
        Region2.SpanIterator spans = new Region2.SpanIterator(ring, 4, 1, 8);
        int[] left = { 0 };
        int[] right = { 0 };
        assertTrue(spans.nextSpan(left, right));
        assertArrayEquals(new int[] { 1, 3 }, new int[] { left[0], right[0] });
        assertTrue(spans.nextSpan(left, right));
        assertArrayEquals(new int[] { 6, 8 }, new int[] { left[0], right[0] });
        assertFalse(spans.nextSpan(left, right));

        Region2 apart = combined(rect(0, 0, 2, 2), rect(0, 5, 2, 7), Region2.UNION);
        int[] runs = apart.toRuns();
        // Two bands and the empty band of the gap between them, two rectangles, first top 0; each
        // band closes with a sentinel.
        int end = Integer.MAX_VALUE;
        // As the expected data reads: 3 bands, 2 rectangles, first top 0. Then each band gives its
        // bottom, its span count, the left and right pairs and the sentinel: bottom 2 with span
        // 0..2, bottom 5 with none, bottom 7 with span 0..2.
        assertArrayEquals(new int[] { 3, 2, 0, 2, 1, 0, 2, end, 5, 0, end, 7, 1, 0, 2, end },
                java.util.Arrays.copyOfRange(runs, 5, runs.length));
    }

    @Test
    void aPathCoversThePixelsWhoseCentresItFillsWithinTheClip() {
        PathData triangle = new PathData();
        triangle.moveTo(0, 0);
        triangle.lineTo(8, 0);
        triangle.lineTo(0, 8);
        triangle.closeFigure();
        Region2 region = new Region2();
        // The result keeps the pixels whose centre (x+0.5, y+0.5) the path fills, cut to the clip
        // region. It returns true when it succeeds.
        assertTrue(region.clipPath(triangle, new Region2(rect(0, 0, 6, 6))));
        assertTrue(region.containsPoint(0, 0));
        assertTrue(region.containsPoint(6 - 1, 1), "centre (5.5, 1.5) lies inside x + y < 8");
        assertFalse(region.containsPoint(5, 5), "centre (5.5, 5.5) lies outside");
        assertFalse(region.containsPoint(7, 0), "outside the clip");
        // Row 0 and column 0 are filled up to the clip edge, so the bounds are the whole 6x6 clip.
        assertEquals(rect(0, 0, 6, 6), region.getBounds());

        PathData[] back = { null };
        assertTrue(region.toPath(back));
        Region2 again = new Region2();
        // The wider clip cuts nothing from the outline, so any difference would come from toPath
        // itself.
        again.clipPath(back[0], new Region2(rect(-10, -10, 20, 20)));
        assertEquals(region, again, "the region's own outline covers the same pixels");
    }
}
