/*
 * Holds the six float entries of a 2D affine transform, compares and hashes them, tests for the
 * identity transform and converts them to a Matrix. The setters store any float, NaN included.
 * isIdentity uses plain ==, while equality goes through Single.isEqual and hashing through
 * Single.toBits of each entry.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public class FloatMatrix extends StyleBase {
    private float m11;
    private float m12;
    private float m21;
    private float m22;
    private float dx;
    private float dy;

    public final float getM11() {
        return m11;
    }

    public final void setM11(float value) {
        m11 = value;
    }

    public final float getM12() {
        return m12;
    }

    public final void setM12(float value) {
        m12 = value;
    }

    public final float getM21() {
        return m21;
    }

    public final void setM21(float value) {
        m21 = value;
    }

    public final float getM22() {
        return m22;
    }

    public final void setM22(float value) {
        m22 = value;
    }

    public final float getDx() {
        return dx;
    }

    public final void setDx(float value) {
        dx = value;
    }

    public final float getDy() {
        return dy;
    }

    public final void setDy(float value) {
        dy = value;
    }

    public final boolean isIdentity() {
        // A new instance has all six entries at 0, so it is not the identity until M11 and M22 are
        // set to 1. Because -0.0f == 0 is true, a negative-zero shear or offset still counts as
        // identity.
        return
        ((m11 == 1) && (m21 == 0) && (m12 == 0) && (m22 == 1) && (dx == 0) && (dy == 0));
    }

    @Override
    public String toString() {
        return StringFormatter.format("[M11: {0}, M12: {1}, M21: {2}, M22: {3}, Dx: {4}, Dy: {5}]", new Object[]{m11, m12, m21, m22, dx, dy});
    }

    protected final boolean isSameAs(FloatMatrix other) {
        return (Single.isEqual(m11, other.m11) &&
                Single.isEqual(m12, other.m12) &&
                Single.isEqual(m21, other.m21) &&
                Single.isEqual(m22, other.m22) &&
                Single.isEqual(dx, other.dx) &&
                Single.isEqual(dy, other.dy));
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return isSameAs((FloatMatrix) obj);
    }

    @Override
    public int hashCode() {
        return (((((((((Single.toBits(m11) * 397) ^ Single.toBits(m12)) * 397) ^ Single.toBits(m21)) * 397) ^ Single.toBits(m22)) * 397) ^ Single.toBits(dx)) * 397) ^ Single.toBits(dy);
    }

    public final Matrix toMatrix() {
        // A new Matrix is built on each call from the current float values, so later setter calls
        // here do not reach a Matrix that was already returned.
        return new Matrix(m11, m12, m21, m22, dx, dy);
    }
}
