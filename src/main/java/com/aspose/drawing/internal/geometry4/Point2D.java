/*
 * Mutable two-dimensional point that can be shifted by an offset or mapped through a
 * TransformMatrix, copied, or deep-cloned. It also carries an optional PathSegmentList owner that
 * is set and read only through its accessors.
 */
package com.aspose.drawing.internal.geometry4;

import com.aspose.drawing.internal.graphics.TransformMatrix;
import com.aspose.drawing.internal.pathsegments.PathSegmentList;

public class Point2D implements Transformable {
    private double x;
    private double y;
    /**
     * Not copied by copy or deepClone; a new point starts with no owner.
     */
    private PathSegmentList owner;

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final double getX() {
        return this.x;
    }

    public final void setX(double value) {
        this.x = value;
    }

    public final double getY() {
        return this.y;
    }

    public final void setY(double value) {
        this.y = value;
    }

    public final PathSegmentList getOwner() {
        return this.owner;
    }

    public final void setOwner(PathSegmentList value) {
        this.owner = value;
    }

    @Override
    public final Transformable copy() {
        return new Point2D(this.x, this.y);
    }

    @Override
    public final void translate(double offsetX, double offsetY) {
        // Shifts both coordinates in place; the instance itself changes, not a copy.
        this.x += offsetX;
        this.y += offsetY;
    }

    @Override
    public final void transform(TransformMatrix matrix) {
        {
            // The matrix call receives the current coordinates by value and writes the results
            // into the one-element arrays, which are then copied back into the fields.
            double[] Ref0_x = new double[1];
            Ref0_x[0] = this.x;
            double[] Ref0_y = new double[1];
            Ref0_y[0] = this.y;
            matrix.transform(Ref0_x[0], Ref0_y[0], Ref0_x, Ref0_y);
            this.x = Ref0_x[0];
            this.y = Ref0_y[0];
        }
    }

    @Override
    public final Object deepClone() {
        // Produces the same values as copy, without the owner.
        return new Point2D(this.x, this.y);
    }
}
