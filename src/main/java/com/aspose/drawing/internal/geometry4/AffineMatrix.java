/*
 * Holds the six coefficients of a two-dimensional affine matrix, plus an optional link to an
 * owning PathSegmentList. translate and transform treat the coefficients as three coordinate
 * pairs: (scaleX, shearY), (shearX, scaleY) and (translateX, translateY). transform maps each pair
 * through the given TransformMatrix. copy and deepClone rebuild a matrix from the same six values
 * but leave the owner unset.
 */
package com.aspose.drawing.internal.geometry4;

import com.aspose.drawing.internal.graphics.TransformMatrix;
import com.aspose.drawing.internal.pathsegments.PathSegmentList;

public class AffineMatrix implements Transformable {
    private double scaleX;
    private double shearX;
    private double translateX;
    private double shearY;
    private double scaleY;
    private double translateY;
    /**
     * Set only through setOwner. It is not copied by copy or deepClone.
     */
    private PathSegmentList owner;

    /**
     * The arguments map as m11 to scaleX, m12 to shearY, m21 to shearX, m22 to scaleY, and dx, dy
     * to the translation. Every call below passes the fields back in this order so the values
     * round-trip.
     */
    public AffineMatrix(double m11, double m12, double m21, double m22, double dx, double dy) {
        this.scaleX = m11;
        this.shearY = m12;
        this.shearX = m21;
        this.scaleY = m22;
        this.translateX = dx;
        this.translateY = dy;
    }

    public final double getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(double value) {
        this.scaleX = value;
    }

    public final double getShearY() {
        return this.shearY;
    }

    public final void setShearY(double value) {
        this.shearY = value;
    }

    public final double getShearX() {
        return this.shearX;
    }

    public final void setShearX(double value) {
        this.shearX = value;
    }

    public final double getScaleY() {
        return this.scaleY;
    }

    public final void setScaleY(double value) {
        this.scaleY = value;
    }

    public final double getTranslateX() {
        return this.translateX;
    }

    public final void setTranslateX(double value) {
        this.translateX = value;
    }

    public final double getTranslateY() {
        return this.translateY;
    }

    public final void setTranslateY(double value) {
        this.translateY = value;
    }

    public final PathSegmentList getOwner() {
        return this.owner;
    }

    public final void setOwner(PathSegmentList value) {
        this.owner = value;
    }

    @Override
    public final Transformable copy() {
        // The argument order mirrors the constructor's parameters, not the field declaration
        // order.
        return new AffineMatrix(this.scaleX, this.shearY, this.shearX, this.scaleY, this.translateX, this.translateY);
    }

    @Override
    public final void translate(double offsetX, double offsetY) {
        // The offset is added to all six coefficients, pair by pair. Starting from (1, 0, 0, 1, 0,
        // 0), translate(1, 2) gives scaleX 2, shearY 2, shearX 1, scaleY 3, translateX 1,
        // translateY 2.
        this.scaleX += offsetX;
        this.shearY += offsetY;
        this.shearX += offsetX;
        this.scaleY += offsetY;
        this.translateX += offsetX;
        this.translateY += offsetY;
    }

    @Override
    public final void transform(TransformMatrix m) {
        {
            // The one-element arrays act as output slots. The current pair goes in by value and
            // the results are read back into the fields afterwards.
            double[] Ref1_x = new double[1];
            Ref1_x[0] = this.scaleX;
            double[] Ref1_y = new double[1];
            Ref1_y[0] = this.shearY;
            m.transform(Ref1_x[0], Ref1_y[0], Ref1_x, Ref1_y);
            this.scaleX = Ref1_x[0];
            this.shearY = Ref1_y[0];
        }

        {
            // Each pair is mapped on its own, so the order of the three blocks does not affect the
            // result.
            double[] Ref2_x = new double[1];
            Ref2_x[0] = this.shearX;
            double[] Ref2_y = new double[1];
            Ref2_y[0] = this.scaleY;
            m.transform(Ref2_x[0], Ref2_y[0], Ref2_x, Ref2_y);
            this.shearX = Ref2_x[0];
            this.scaleY = Ref2_y[0];
        }
        {
            double[] Ref3_x = new double[1];
            Ref3_x[0] = this.translateX;
            double[] Ref3_y = new double[1];
            Ref3_y[0] = this.translateY;
            m.transform(Ref3_x[0], Ref3_y[0], Ref3_x, Ref3_y);
            this.translateX = Ref3_x[0];
            this.translateY = Ref3_y[0];
        }
    }

    @Override
    public final Object deepClone() {
        // Same values as copy. The owner link is not carried over.
        return new AffineMatrix(this.scaleX, this.shearY, this.shearX, this.scaleY, this.translateX, this.translateY);
    }
}
