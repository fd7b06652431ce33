/*
 * Mutable two-dimensional vector with the same copy, offset, matrix-mapping and clone behaviour as
 * Point2D, plus an optional PathSegmentList owner.
 */
package com.aspose.drawing.internal.geometry4;

import com.aspose.drawing.internal.graphics.TransformMatrix;
import com.aspose.drawing.internal.pathsegments.PathSegmentList;

public class Vector2D implements Transformable {
    private double x;
    private double y;
    /**
     * Only reachable through the accessors; copy and deepClone leave it unset.
     */
    private PathSegmentList owner;

    public Vector2D(double x, double y) {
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
        return new Vector2D(this.x, this.y);
    }

    @Override
    public final void translate(double offsetX, double offsetY) {
        // The offset is added to both components in place, the same as for a point.
        this.x += offsetX;
        this.y += offsetY;
    }

    @Override
    public final void transform(TransformMatrix m) {
        {
            // The matrix call writes the mapped pair into these output slots, and the fields are
            // updated from them afterwards.
            double[] Ref4_x = new double[1];
            Ref4_x[0] = this.x;
            double[] Ref4_y = new double[1];
            Ref4_y[0] = this.y;
            m.transform(Ref4_x[0], Ref4_y[0], Ref4_x, Ref4_y);
            this.x = Ref4_x[0];
            this.y = Ref4_y[0];
        }
    }

    @Override
    public final Object deepClone() {
        // Carries the values but not the owner.
        return new Vector2D(this.x, this.y);
    }
}
