/*
 * Checks Matrix by pushing single points through transformPoints with the map helper and comparing
 * them to within 1e-4. It covers the order of the six elements, prepend versus append composition,
 * the direction of rotation, shear, and inversion, including the singular case.
 */
package com.aspose.drawing.drawing2d;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.PointF;
import org.junit.jupiter.api.Test;

class MatrixTest {
    private static PointF map(Matrix m, float x, float y) {
        PointF[] pts = { new PointF(x, y) };
        m.transformPoints(pts);
        return pts[0];
    }

    private static void assertPoint(float x, float y, PointF p) {
        assertEquals(x, p.getX(), 1e-4f);
        assertEquals(y, p.getY(), 1e-4f);
    }

    @Test
    void elementsKeepConstructorOrderAndMapPointsAsRowVectors() {
        // Mapping (1,1) gives 1·1 + 1·3 + 5 = 9 and 1·2 + 1·4 + 6 = 12.
        Matrix m = new Matrix(1, 2, 3, 4, 5, 6);
        assertArrayEquals(new float[] { 1, 2, 3, 4, 5, 6 }, m.getElements());
        // x' = x*m11 + y*m21 + dx, y' = x*m12 + y*m22 + dy
        assertPoint(9, 12, map(m, 1, 1));
    }

    @Test
    void prependAppliesTheNewOperationFirstAndAppendLast() {
        Matrix prepend = new Matrix();
        prepend.translate(10, 20);
        // scale prepends by default, so (1,1) is first scaled to (2,3) and then translated to
        // (12,23).
        prepend.scale(2, 3);
        assertPoint(12, 23, map(prepend, 1, 1));

        Matrix append = new Matrix();
        append.translate(10, 20);
        // With Append the translation runs first: (1,1) goes to (11,21), then scales to (22,63).
        append.scale(2, 3, MatrixOrder.Append);
        assertPoint(22, 63, map(append, 1, 1));

        Matrix other = new Matrix(1, 0, 0, 1, 5, 0);
        Matrix rotated = new Matrix();
        rotated.rotate(90);
        // (1,0) is turned to (0,1) and then shifted 5 to the right, giving (5,1).
        rotated.multiply(other, MatrixOrder.Append);
        assertPoint(5, 1, map(rotated, 1, 0));
    }

    @Test
    void rotateTurnsClockwiseInYDownSpaceAndShearMovesXByY() {
        Matrix rotate = new Matrix();
        rotate.rotate(90);
        // With y pointing down, 90 degrees takes (1,0) to (0,1), a clockwise turn on screen.
        assertPoint(0, 1, map(rotate, 1, 0));

        Matrix around = new Matrix();
        around.rotateAt(180, new PointF(1, 1));
        // A half turn about (1,1) sends the origin to the opposite point, (2,2).
        assertPoint(2, 2, map(around, 0, 0));

        Matrix shear = new Matrix();
        shear.shear(2, 0);
        // shear(2, 0) adds 2·y to x, so (0,1) becomes (2,1).
        assertPoint(2, 1, map(shear, 0, 1));
    }

    @Test
    void invertUndoesTheTransformAndLeavesASingularOneAsItIs() {
        Matrix m = new Matrix(2, 0, 1, 4, 10, 20);
        // The clone is inverted so that m still maps forward: (3,5) goes to (21,40), and the
        // inverse must bring it back.
        Matrix inverse = m.deepClone();
        assertTrue(inverse.isInvertible());
        inverse.invert();
        PointF p = map(m, 3, 5);
        assertPoint(3, 5, map(inverse, p.getX(), p.getY()));

        Matrix singular = new Matrix(1, 2, 2, 4, 0, 0);
        // Its determinant is 1·4 − 2·2 = 0.
        assertFalse(singular.isInvertible());
        singular.invert();
        // invert on a singular matrix leaves all six elements unchanged rather than throwing.
        assertArrayEquals(new float[] { 1, 2, 2, 4, 0, 0 }, singular.getElements());
    }
}
