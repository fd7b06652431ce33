/*
 * Holds the six coefficients of a 2D affine matrix as plain mutable doubles, with no arithmetic of
 * its own: scaleX and scaleY on the diagonal, two shear terms and two translation terms. The scale
 * fields are protected and their accessors can be overridden, while the shear and translate
 * accessors are final. Every field starts at 0.0, so the no-argument constructor yields an
 * all-zero matrix rather than identity.
 */
package com.aspose.drawing.internal.geometry2;

public class AffineTransform extends IndexHolder {
    protected double scaleX;
    protected double scaleY;
    private double shearX;
    private double shearY;
    private double translateX;
    private double translateY;

    public AffineTransform() {
    }

    /**
     * Shear and translation stay 0.0, giving a pure axis-aligned scale.
     */
    public AffineTransform(double scaleX, double scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Arguments follow row/column matrix order: m00 and m11 are the diagonal, m01 and m10 the
     * off-diagonal shears, and m02 and m12 the translation column.
     */
    public AffineTransform(double m00, double m11, double m01, double m10, double m02, double m12) {
        this.scaleX = m00;
        this.scaleY = m11;
        this.setShearX(m01);
        this.setShearY(m10);
        this.setTranslateX(m02);
        this.setTranslateY(m12);
    }

    public double getScaleX() {
        return this.scaleX;
    }

    public void setScaleX(double scaleX) {
        this.scaleX = scaleX;
    }

    public double getScaleY() {
        return this.scaleY;
    }

    public void setScaleY(double scaleY) {
        this.scaleY = scaleY;
    }

    public final double getShearX() {
        return this.shearX;
    }

    public final void setShearX(double shearX) {
        this.shearX = shearX;
    }

    public final double getShearY() {
        return this.shearY;
    }

    public final void setShearY(double shearY) {
        this.shearY = shearY;
    }

    public final double getTranslateX() {
        return this.translateX;
    }

    public final void setTranslateX(double translateX) {
        this.translateX = translateX;
    }

    public final double getTranslateY() {
        return this.translateY;
    }

    public final void setTranslateY(double translateY) {
        this.translateY = translateY;
    }
}
