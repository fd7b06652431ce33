/*
 * Static conversions between the public PointF, Point and RectangleF types and the internal
 * FloatPoint, FloatRectangle and IntRect types, copying coordinates field by field. A static
 * initializer also registers a Point factory with TypeHelper when the class is first loaded.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.raster2.FloatPoint;
import com.aspose.drawing.internal.raster2.FloatRectangle;
import com.aspose.drawing.internal.raster2.IntRect;
import com.aspose.drawing.internal.uri.SystemArray;

public final class GeometryConverter {
    public static FloatPoint[] toInternalPoints(PointF[] points) {
        // Builds the result through SystemArray and writes x and y into each element in turn, so
        // it has the same length as points; an empty input gives an empty array.
        FloatPoint[] arr = (FloatPoint[]) SystemArray.castArray(
                SystemArray.newArray(TypeHelper.typeOf(FloatPoint.class), points.length));

        int i = 0;
        for (; i < points.length; ++i) {
            arr[i].x = points[i].getX();
            arr[i].y = points[i].getY();
        }

        return arr;
    }

    static {
        // Lets TypeHelper create default Point instances; provide simply delegates to create.
        TypeHelper.register(Point.class, new Provider() {
            public Point create() {
                return new Point();
            }

            @Override
            public Object provide() {
                return this.create();
            }
        });
    }

    public static FloatPoint fromPointF(PointF p) {
        return new FloatPoint(p.getX(), p.getY());
    }

    public static FloatPoint fromPoint(Point p) {
        return new FloatPoint(p.getX(), p.getY());
    }

    public static PointF toPointF(FloatPoint p) {
        return new PointF(p.x, p.y);
    }

    public static FloatRectangle fromRectangleF(RectangleF r) {
        // FloatRectangle takes the four edges, not an origin and a size.
        return new FloatRectangle(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
    }

    public static RectangleF toRectangleF(IntRect r) {
        // RectangleF takes an origin plus a size, so width and height are derived from IntRect's
        // edges.
        return new RectangleF(r.left, r.top, r.width(), r.height());
    }
}
