package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RectangleFloat;

/**
 * Point-set helpers of the shapes of the image canvas paths.
 */
public final class GeometryUtils
{
    private GeometryUtils()
    {
    }

    public static double distance(FloatPoint a, FloatPoint b)
    {
        double dx = (double) b.getX() - a.getX();
        double dy = (double) b.getY() - a.getY();
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The smallest rectangle that holds every point; empty for no points.
     */
    public static RectangleFloat getBounds(FloatPoint[] points)
    {
        if (points.length == 0)
        {
            return new RectangleFloat();
        }
        float left = points[0].getX();
        float top = points[0].getY();
        float right = left;
        float bottom = top;
        for (FloatPoint p : points)
        {
            left = Math.min(left, p.getX());
            top = Math.min(top, p.getY());
            right = Math.max(right, p.getX());
            bottom = Math.max(bottom, p.getY());
        }
        return new RectangleFloat(left, top, right - left, bottom - top);
    }

    /**
     * The top-left corner of the bounds of the points.
     */
    public static FloatPoint getOrigin(FloatPoint[] points)
    {
        RectangleFloat bounds = getBounds(points);
        return new FloatPoint(bounds.getLeft(), bounds.getTop());
    }

    /**
     * The bounds of the points after the transform; the points themselves are left as they are.
     */
    public static RectangleFloat getTransformedBounds(FloatPoint[] points, Matrix2 matrix)
    {
        FloatPoint[] copies = new FloatPoint[points.length];
        for (int i = 0; i < points.length; i++)
        {
            copies[i] = new FloatPoint(points[i].getX(), points[i].getY());
        }
        if (matrix != null)
        {
            matrix.transformPoints(copies);
        }
        return getBounds(copies);
    }

    /**
     * The point at the angle (degrees, clockwise in y-down space) on the ellipse inscribed in the
     * parallelogram whose corners are corner1, corner2 (along the first side) and corner3 (along
     * the second side).
     */
    public static FloatPoint getEllipsePoint(FloatPoint corner1, FloatPoint corner2, FloatPoint corner3, float angle)
    {
        double ux = (corner2.getX() - corner1.getX()) / 2.0;
        double uy = (corner2.getY() - corner1.getY()) / 2.0;
        double vx = (corner3.getX() - corner1.getX()) / 2.0;
        double vy = (corner3.getY() - corner1.getY()) / 2.0;
        double cx = corner1.getX() + ux + vx;
        double cy = corner1.getY() + uy + vy;
        double a = Math.hypot(ux, uy);
        double b = Math.hypot(vx, vy);
        double theta = Math.toRadians(angle);
        // The parameter of the point that lies in the direction of the angle, not the angle
        // itself, unless the ellipse is a circle.
        double t = Math.atan2(a * Math.sin(theta), b * Math.cos(theta));
        double cos = Math.cos(t);
        double sin = Math.sin(t);
        return new FloatPoint((float) (cx + ux * cos + vx * sin), (float) (cy + uy * cos + vy * sin));
    }
}
