/*
 * Mutable holder of a 2x2 linear matrix, an origin, an angle and two flip flags, convertible to
 * Matrix2 forms. toMatrix embeds the 2x2 part in a 3x3 matrix with no translation, toTransform
 * builds a translation followed by an optional rotation, and toFullTransform multiplies the two.
 * The flip flags are copied and compared but take no part in the matrices.
 */
package com.aspose.drawing.internal.geometry3;

import com.aspose.drawing.internal.raster2.Matrix2;

public class TransformState {
    private final float[][] matrix = new float[2][2];

    private float originX;
    private float originY;

    private float angle;
    private boolean flipX;
    private boolean flipY;

    private static boolean isZero(float a, float b) {
        return a == 0f && b == 0f;
    }

    /**
     * The translation is (baseSize*k, baseSize); toTransform passes originX as baseSize and
     * originY as k, so origin (2, 3) gives translation (6, 2). The rotation is skipped only when
     * phi is exactly 0.
     */
    private static Matrix2 buildRotation(float baseSize, float k, float phi) {
        Matrix2 m = new Matrix2();
        m.translate(baseSize * k, baseSize);
        if (phi != 0f) {
            m.rotate(phi);
        }
        return m;
    }

    public final float getOriginX() {
        return originX;
    }

    public final void setOriginX(float originX) {
        this.originX = originX;
    }

    public final float getOriginY() {
        return originY;
    }

    public final void setOriginY(float originY) {
        this.originY = originY;
    }

    public final float getAngle() {
        return angle;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public final boolean isFlipX() {
        return flipX;
    }

    public final void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    public final boolean isFlipY() {
        return flipY;
    }

    public final void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }

    public final boolean isReflectionOnly() {
        // True when the angle is exactly zero and the matrix is diagonal (both off-diagonal
        // entries zero) or anti-diagonal (both diagonal entries zero); (-1, 0, 0, 1) qualifies and
        // (1, 1, 0, 1) does not.
        return getAngle() == 0f && (isZero(matrix[0][1], matrix[1][0]) || isZero(matrix[0][0], matrix[1][1]));
    }

    /**
     * Row-major: m01 is row 0, column 1.
     */
    public final void setMatrix(float m00, float m01, float m10, float m11) {
        matrix[0][0] = m00;
        matrix[0][1] = m01;

        matrix[1][0] = m10;
        matrix[1][1] = m11;
    }

    public final Matrix2 toMatrix() {
        Matrix2 m = new Matrix2();
        m.set(
                matrix[0][0], matrix[0][1], 0f,
                matrix[1][0], matrix[1][1], 0f,
                0f, 0f, 1f
        );
        return m;
    }

    public final Matrix2 toTransform() {
        return buildRotation(getOriginX(), getOriginY(), getAngle());
    }

    public final Matrix2 toFullTransform() {
        Matrix2 transform = toTransform();
        transform.multiply(toMatrix());
        return transform;
    }

    public final TransformState copy() {
        TransformState rs = new TransformState();
        // Copying row by row gives the copy its own arrays, so a later setMatrix on either object
        // leaves the other unchanged.
        for (int i = 0; i < 2; i++) {
            System.arraycopy(matrix[i], 0, rs.matrix[i], 0, 2);
        }
        rs.setOriginX(getOriginX());
        rs.setOriginY(getOriginY());
        rs.setAngle(getAngle());
        rs.setFlipX(isFlipX());
        rs.setFlipY(isFlipY());

        return rs;
    }

    public final boolean isSameAs(TransformState other) {
        if (other == null) {
            return false;
        }
        // Exact float equality with no tolerance, so a NaN field makes a state differ even from
        // its own copy.
        return matrix[0][0] == other.matrix[0][0]
                && matrix[0][1] == other.matrix[0][1]
                && matrix[1][0] == other.matrix[1][0]
                && matrix[1][1] == other.matrix[1][1]
                && getOriginX() == other.getOriginX()
                && getOriginY() == other.getOriginY()
                && getAngle() == other.getAngle()
                && isFlipX() == other.isFlipX()
                && isFlipY() == other.isFlipY();
    }
}
