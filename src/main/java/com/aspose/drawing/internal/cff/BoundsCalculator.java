/*
 * Computes the axis-aligned bounding box of points. unionBounds pools every path's points into one
 * temporary PointPath and passes it to computeBounds, which scans for the extremes. An empty input
 * yields a Nullable without a value instead of a zero-size rectangle.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Nullable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class BoundsCalculator {
    public static Nullable<DoubleRectangle> unionBounds(List<PointPath> paths) {
        PointPath all = new PointPath();

        Iterator<PointPath> iterator = paths.iterator();
        try {
            while (iterator.hasNext()) {
                PointPath path = iterator.next();
                all.getPoints().addRange(path.getPoints());
            }
        } finally {
            // The iterator is disposed if it implements Disposable, even when copying the points
            // throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return computeBounds(all);
    }

    public static Nullable<DoubleRectangle> computeBounds(PointPath path) {
        if (path.size() == 0) {
            return new Nullable<>();
        }

        // Seeding min and max from the first point avoids sentinel values. Points (1,5) and (3,2)
        // give the rectangle x 1, y 2, width 2, height 3.
        double minX = path.getPoints().get_Item(0).getX();
        double maxX = path.getPoints().get_Item(0).getX();
        double minY = path.getPoints().get_Item(0).getY();
        double maxY = path.getPoints().get_Item(0).getY();
        for (int i = 1; i < path.size(); i++) {
            Point2 pointData = path.getPoints().get_Item(i);
            if (pointData.getX() < minX) {
                minX = pointData.getX();
            }

            if (pointData.getX() > maxX) {
                maxX = pointData.getX();
            }

            if (pointData.getY() < minY) {
                minY = pointData.getY();
            }

            if (pointData.getY() > maxY) {
                maxY = pointData.getY();
            }
        }

        return new Nullable<>(new DoubleRectangle(minX, minY, maxX - minX, maxY - minY));
    }
}
