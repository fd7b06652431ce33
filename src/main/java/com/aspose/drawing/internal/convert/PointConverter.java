/*
 * Converts single points and point arrays between the internal IntPoint and FloatPoint types and
 * the public Point and PointF. Only toPointFArray accepts a null array, returning null; the other
 * array methods read length and so throw NullPointerException on null.
 */
package com.aspose.drawing.internal.convert;

import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.IntPoint;

public final class PointConverter
{
    private PointConverter()
    {
    }

    public static com.aspose.drawing.PointF[] toPointFArray(FloatPoint[] points)
    {
        com.aspose.drawing.PointF[] systemPoints = null;
        if (points != null)
        {
            systemPoints = new com.aspose.drawing.PointF[points.length];
            for (int i = 0; i < points.length; i++)
            {
                systemPoints[i] = toPointF(points[i]);
            }
        }
        return systemPoints;
    }

    public static com.aspose.drawing.PointF toPointF(FloatPoint point)
    {
        return new com.aspose.drawing.PointF(point.getX(), point.getY());
    }

    public static com.aspose.drawing.Point toPoint(IntPoint point)
    {
        return new com.aspose.drawing.Point(point.getX(), point.getY());
    }

    public static IntPoint toInternalPoint(com.aspose.drawing.Point point)
    {
        return new IntPoint(point.getX(), point.getY());
    }

    public static FloatPoint toInternalPointF(com.aspose.drawing.PointF point)
    {
        return new FloatPoint(point.getX(), point.getY());
    }

    /**
     * Fills the result in the same order as the input, one new FloatPoint per element.
     */
    public static FloatPoint[] toInternalPointFArray(com.aspose.drawing.PointF[] points)
    {
        FloatPoint[] internalPoints = new FloatPoint[points.length];
        int i = 0;
        for (com.aspose.drawing.PointF pointF : points)
        {
            internalPoints[i++] = toInternalPointF(pointF);
        }
        return internalPoints;
    }

    public static IntPoint[] toPointArray(FloatPoint[] points)
    {
        IntPoint[] internalPoints = new IntPoint[points.length];
        for (int i = 0; i < points.length; i++)
        {
            internalPoints[i] = toInternalPointFromF(points[i]);
        }
        return internalPoints;
    }

    public static FloatPoint[] toInternalPointFArrayFromPoints(IntPoint[] points)
    {
        FloatPoint[] internalPoints = new FloatPoint[points.length];
        for (int i = 0; i < points.length; i++)
        {
            internalPoints[i] = toInternalPointFromPoint(points[i]);
        }
        return internalPoints;
    }

    /**
     * The casts truncate toward zero, so (2.9, -1.7) becomes (2, -1) rather than being rounded.
     */
    public static IntPoint toInternalPointFromF(FloatPoint point)
    {
        return new IntPoint((int) point.getX(), (int) point.getY());
    }

    public static FloatPoint toInternalPointFromPoint(IntPoint point)
    {
        return new FloatPoint(point.getX(), point.getY());
    }
}
