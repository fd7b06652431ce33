/*
 * Runs Type 2 charstrings through GlyphFactory.createGlyph with a dictionary of subroutines,
 * biases and widths, then checks the glyph's advance and its contour points. Outline points report
 * flag true and curve control points report false. A charstring's advance comes from an extra
 * leading operand added to the nominal width, or, when there is none, from the default width.
 */
package com.aspose.drawing.internal.cff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.system.collections.Generic.Dictionary;
import org.junit.jupiter.api.Test;

/** Type 2 charstrings of CFF fonts turned into glyph outlines for the TrueType conversion. */
class CharStringGlyphTest {
    /**
     * Biases of 107 map operand −107 to subroutine 0. The two widths differ, so the test can tell
     * the default 500 from the nominal 600 plus an offset.
     */
    private static Dictionary<String, Object> fields(Object[] subrs) {
        Dictionary<String, Object> fields = new Dictionary<String, Object>();
        fields.addItem("subrs", subrs);
        fields.addItem("subrsBias", 107L);
        fields.addItem("gsubrs", new Object[0]);
        fields.addItem("gsubrsBias", 107L);
        fields.addItem("defaultWidthX", 500);
        fields.addItem("nominalWidthX", 600);
        return fields;
    }

    /**
     * Coordinates are compared within 1e-9; the flag separates on-curve points from control
     * points.
     */
    private static void assertPoint(Point2 point, boolean onCurve, double x, double y) {
        assertEquals(onCurve, point.isFlag());
        assertEquals(x, point.getX(), 1e-9);
        assertEquals(y, point.getY(), 1e-9);
    }

    @Test
    void anExtraFirstOperandIsTheWidthAboveTheNominalWidth() {
        // 50 100 200 rmoveto, 300 0 rlineto, 0 300 rlineto, endchar
        byte[] code = { (byte) 189, (byte) 239, (byte) 247, 92, 21, (byte) 247, (byte) 192, (byte) 139, 5,
                (byte) 139, (byte) 247, (byte) 192, 5, 14 };
        PathData glyph = GlyphFactory.createGlyph(code, fields(new Object[0]), 1);
        // rmoveto takes two operands, so the leading 50 is the width: 600 + 50 = 650.
        assertEquals(650, glyph.getCount());
        assertEquals(1, glyph.getPaths().size());
        PointPath contour = glyph.getPaths().get_Item(0);
        assertEquals(3, contour.size());
        // The move sets the start (100, 200). The lines add 300 in x, then 300 in y, giving (400,
        // 200) and (400, 500). endchar closes the contour without repeating the start point.
        assertPoint(contour.getPoints().get_Item(0), true, 100, 200);
        assertPoint(contour.getPoints().get_Item(1), true, 400, 200);
        assertPoint(contour.getPoints().get_Item(2), true, 400, 500);
    }

    @Test
    void subroutinesAreFoundThroughTheBiasAndCurvesKeepTheirControlPoints() {
        // subr 0: 50 0 10 10 0 50 rrcurveto, return
        byte[] subr = { (byte) 189, (byte) 139, (byte) 149, (byte) 149, (byte) 139, (byte) 189, 8, 11 };
        // 100 200 rmoveto, -107 callsubr (index -107 + bias 107 = 0), endchar
        byte[] code = { (byte) 239, (byte) 247, 92, 21, 32, 10, 14 };
        PathData glyph = GlyphFactory.createGlyph(code, fields(new Object[] { subr }), 2);
        assertEquals(500, glyph.getCount(), "no extra operand: the default width");
        PointPath contour = glyph.getPaths().get_Item(0);
        assertEquals(4, contour.size());
        assertPoint(contour.getPoints().get_Item(0), true, 100, 200);
        // The curve's deltas add up from (100, 200): +50, 0 gives the first control (150, 200),
        // +10, 10 the second (160, 210), and +0, 50 the on-curve end (160, 260).
        assertPoint(contour.getPoints().get_Item(1), false, 150, 200);
        assertPoint(contour.getPoints().get_Item(2), false, 160, 210);
        assertPoint(contour.getPoints().get_Item(3), true, 160, 260);
        assertTrue(glyph.getPaths().size() == 1);
    }
}
