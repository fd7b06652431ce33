/*
 * Mutable two-dimensional width and height pair with the same copy, offset, matrix-mapping and
 * clone behaviour as Point2D, plus an optional PathSegmentList owner.
 */
package com.aspose.drawing.internal.geometry4;

import com.aspose.drawing.internal.graphics.TransformMatrix;
import com.aspose.drawing.internal.pathsegments.PathSegmentList;

public class Size2D implements Transformable {
    private double x;
    private double y;
    /**
     * Only reachable through the accessors; copy and deepClone leave it unset.
     */
    private PathSegmentList owner;

    public Size2D(double x, double y) {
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
        return new Size2D(this.x, this.y);
    }

    @Override
    public final void translate(double offsetX, double offsetY) {
        // The offset is added directly to both components, the same as for a point.
        this.x += offsetX;
        this.y += offsetY;
    }

    @Override
    public final void transform(TransformMatrix m) {
        {
            // The single-element arrays receive the mapped values from the matrix call, and the
            // fields are overwritten from them afterwards.
            double[] Ref5_x = new double[1];
            Ref5_x[0] = this.x;
            double[] Ref5_y = new double[1];
            Ref5_y[0] = this.y;
            m.transform(Ref5_x[0], Ref5_y[0], Ref5_x, Ref5_y);
            this.x = Ref5_x[0];
            this.y = Ref5_y[0];
        }
    }

    @Override
    public final Object deepClone() {
        // Carries the values but not the owner.
        return new Size2D(this.x, this.y);
    }
}
