/*
 * Wraps a list of Point2 values. getPoints returns the live list, not a copy, so callers such as
 * BoundsCalculator.unionBounds can append to it directly.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.collections.Generic.List;

public class PointPath {
    private List<Point2> points;

    public PointPath() {
        setPoints(new List<Point2>());
    }

    public final void addPoint(Point2 pointData) {
        getPoints().addItem(pointData);
    }

    public final int size() {
        return getPoints().size();
    }

    public final List<Point2> getPoints() {
        return points;
    }

    private void setPoints(List<Point2> value) {
        points = value;
    }
}
