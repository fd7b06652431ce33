/*
 * Covers three drawing helpers: PathStroker turning a path into its outline, GradientSegments
 * finding colour segments under reflect and pad spreading, and the root finders behind cubic curve
 * clipping. Outlines are checked through contains and getBounds rather than their points. Gradient
 * colours are rebuilt from a segment as its start plus its end times t.
 */
package com.aspose.drawing.internal.raster2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StrokeAndGradientTest {
    /**
     * Join code 0 gives a miter and 2 a bevel, as the corner checks below show.
     */
    private static PathData stroke(PathData source, float width, int join) {
        PathStroker stroker = new PathStroker();
        stroker.setWidth(width);
        stroker.setJoin(join);
        PathData outline = new PathData();
        stroker.stroke(source, outline);
        return outline;
    }

    @Test
    void aLineStrokesToABandOfThePenWidthWithFlatEnds() {
        PathData line = new PathData();
        line.moveTo(0, 10);
        line.lineTo(20, 10);
        // A width of 4 puts the band 2 on each side of y = 10, from 8 to 12.
        PathData outline = stroke(line, 4, 0);
        assertTrue(outline.contains(10, 10));
        assertTrue(outline.contains(10, 11.5f));
        assertFalse(outline.contains(10, 12.5f), "half the width on each side");
        assertFalse(outline.contains(21, 10), "a flat cap ends at the end point");
        FloatRectangle b = outline.getBounds();
        assertEquals(8, b.top, 1e-4);
        assertEquals(12, b.bottom, 1e-4);
    }

    @Test
    void aClosedFigureStrokesToARingAndAMiterFillsTheCorner() {
        PathData square = new PathData();
        square.addRectangle(0, 0, 20, 20);
        // Width 2 gives a ring from -1 to 1 across each edge. (-0.9,-0.9) lies beyond both edge
        // bands, so only the corner fill can cover it.
        PathData ring = stroke(square, 2, 0);
        assertTrue(ring.contains(0, 10));
        assertFalse(ring.contains(10, 10), "the inside of the figure is not part of its stroke");
        assertTrue(ring.contains(-0.9f, -0.9f), "miter join: the outer corner is filled");
        PathData bevelled = stroke(square, 2, 2);
        // The bevel cuts along x + y = -1 between (-1,0) and (0,-1), and -1.8 lies outside it.
        assertFalse(bevelled.contains(-0.9f, -0.9f), "bevel join: the outer corner is cut");
    }

    @Test
    void aReflectedGradientRunsBackOverItsSecondPeriod() {
        GradientData data = new GradientData();
        // As the assertions read them, the first stop is opaque red (0xFFFF0000) and the second
        // opaque blue (0xFF0000FF).
        data.setStops(new Color32[] { new Color32((byte) 255, (byte) 255, (byte) 0, (byte) 0),
            new Color32((byte) 255, (byte) 0, (byte) 0, (byte) 255) });
        data.setOffsets(new float[] { 0, 1 });
        data.setSpread(SpreadMode.REFLECT);
        GradientSegments segments = new GradientSegments(data, false, 1, false);
        // Under reflect the period 1..2 runs backwards, so t = 1.75 mirrors t = 0.25.
        assertEquals(colorAt(segments, 0.25f), colorAt(segments, 1.75f));
        assertEquals(0xFFFF0000, colorAt(segments, 0));
        assertEquals(0xFF0000FF, colorAt(segments, 1));

        data.setSpread(SpreadMode.PAD);
        GradientSegments padded = new GradientSegments(data, false, 1, false);
        // Pad holds the end colour for any t past 1, such as 5.
        assertEquals(0xFF0000FF, colorAt(padded, 5), "past the end the last colour holds");
    }

    private static int colorAt(GradientSegments segments, float t) {
        GradientSegment s = segments.findSegment(t);
        // The colour is linear in t within a segment: start point plus end point scaled by t.
        return FloatColor.add(s.getStartPoint(), FloatColor.scale(s.getEndPoint(), t)).toArgb(true);
    }

    @Test
    void curveRootsAreKeptOnlyInsideTheUnitInterval() {
        double[] roots = new double[3];
        // t^2 - t + 0.1875 has roots 0.25 and 0.75 (sum 1, product 0.1875), both inside 0..1.
        assertEquals(2, BezierBasis.findUnitRoots(1, -1, 0.1875, roots));
        assertEquals(0.75, Math.max(roots[0], roots[1]), 1e-12);
        assertEquals(0.25, Math.min(roots[0], roots[1]), 1e-12);
        assertEquals(0, BezierBasis.findUnitRoots(1, 0, -4, roots), "t = 2 and t = -2 lie outside");

        // An arch from (0,0) up to y = 7.5 and back meets y = 5 twice, symmetrically.
        CharMap arch = new CharMap().setPoints(new FloatPoint[] { new FloatPoint(0, 0), new FloatPoint(0, 10),
            new FloatPoint(10, 10), new FloatPoint(10, 0) });
        GlyphMetrics chord = new GlyphMetrics().setPoints(new FloatPoint[] { new FloatPoint(0, 5), new FloatPoint(10, 5) });
        // The arch's height is 30t(1-t), with its peak 7.5 at t = 0.5. It meets y = 5 where t(1-t)
        // = 1/6, at t ≈ 0.211 and 0.789.
        int n = new CubicClipper(arch, chord).solve(roots, 5f);
        assertEquals(2, n);
        // The two roots are symmetric about 0.5, so they sum to 1.
        assertEquals(1, roots[0] + roots[1], 1e-9);
        assertEquals(5, arch.pointAt(roots[0]).getY(), 1e-9);
    }
}
