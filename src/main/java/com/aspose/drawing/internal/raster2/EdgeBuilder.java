package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.collections.Generic.List;

/**
 * Builds the edge list that Rasterizer2 fills: every figure of the path, closed, with its curves
 * cut into short lines, as one Edge for each line that spans at least one row. When clipping,
 * each line is cut to the rows of the clip, and the parts of it that lie left or right of the
 * clip are moved onto the clip's left or right side, so every span inside keeps its winding.
 */
public class EdgeBuilder
{
    /** Largest distance, in scaled pixels, between a curve and the lines that stand for it. */
    private static final float TOLERANCE = 0.25f;

    private static final int MAX_PIECES = 100;

    private final List<Edge> segments = new List<Edge>();

    /**
     * The edges of the last build, in path order.
     */
    public final List<Edge> getSegments()
    {
        return segments;
    }

    /**
     * Builds the edges of a path.
     *
     * @param path Path to fill.
     * @param clip Clip bounds, in pixels scaled up by shift.
     * @param shift Power of two that pixels are scaled up by.
     * @param needsClip Whether the lines must be cut to the clip.
     * @return The number of edges built.
     */
    public final int buildSegments(PathData path, IntRect clip, int shift, boolean needsClip)
    {
        segments.clear();
        float scale = 1 << shift;
        float[] bounds = { clip.left / scale, clip.top / scale, clip.right / scale, clip.bottom / scale };
        PathData.PathIterator iterator = new PathData.PathIterator(path, true);
        FloatPoint[] pts = new FloatPoint[4];
        int verb;
        while ((verb = iterator.next(pts, false)) != PathData.DONE)
        {
            if (verb == PathData.LINE)
            {
                addLine(pts[0], pts[1], needsClip ? bounds : null, shift);
            }
            else if (verb == PathData.QUAD || verb == PathData.CUBIC)
            {
                addCurve(pts, verb == PathData.QUAD ? 3 : 4, needsClip ? bounds : null, shift, scale);
            }
        }
        return segments.size();
    }

    private void addCurve(FloatPoint[] pts, int count, float[] bounds, int shift, float scale)
    {
        // The chord error of n pieces is about d / (8 n^2) for a quadratic and 3 d / (4 n^2)
        // for a cubic, where d is the largest second difference of the control points.
        float d = secondDifference(pts[0], pts[1], pts[2]);
        if (count == 4)
        {
            d = 6 * Math.max(d, secondDifference(pts[1], pts[2], pts[3]));
        }
        int pieces = (int) Math.ceil(Math.sqrt(d * scale / (8 * TOLERANCE)));
        pieces = Math.max(1, Math.min(MAX_PIECES, pieces));
        FloatPoint previous = pts[0];
        for (int i = 1; i <= pieces; i++)
        {
            float t = (float) i / pieces;
            float u = 1 - t;
            FloatPoint point;
            if (i == pieces)
            {
                point = pts[count - 1];
            }
            else if (count == 3)
            {
                point = new FloatPoint(u * u * pts[0].x + 2 * u * t * pts[1].x + t * t * pts[2].x,
                        u * u * pts[0].y + 2 * u * t * pts[1].y + t * t * pts[2].y);
            }
            else
            {
                point = new FloatPoint(
                        u * u * u * pts[0].x + 3 * u * u * t * pts[1].x + 3 * u * t * t * pts[2].x + t * t * t * pts[3].x,
                        u * u * u * pts[0].y + 3 * u * u * t * pts[1].y + 3 * u * t * t * pts[2].y + t * t * t * pts[3].y);
            }
            addLine(previous, point, bounds, shift);
            previous = point;
        }
    }

    private static float secondDifference(FloatPoint a, FloatPoint b, FloatPoint c)
    {
        float dx = a.x - 2 * b.x + c.x;
        float dy = a.y - 2 * b.y + c.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Adds the line from a to b, cut to bounds (left, top, right, bottom) unless bounds is null.
     */
    private void addLine(FloatPoint a, FloatPoint b, float[] bounds, int shift)
    {
        if (bounds == null)
        {
            addEdge(a, b, shift);
            return;
        }
        boolean reversed = a.y > b.y;
        FloatPoint p0 = reversed ? b : a;
        FloatPoint p1 = reversed ? a : b;
        float x0 = p0.x;
        float y0 = p0.y;
        float x1 = p1.x;
        float y1 = p1.y;
        float left = bounds[0];
        float top = bounds[1];
        float right = bounds[2];
        float bottom = bounds[3];
        if (y0 == y1 || y1 <= top || y0 >= bottom)
        {
            return;
        }
        if (y0 < top)
        {
            x0 += (x1 - x0) * (top - y0) / (y1 - y0);
            y0 = top;
        }
        if (y1 > bottom)
        {
            x1 = x0 + (x1 - x0) * (bottom - y0) / (y1 - y0);
            y1 = bottom;
        }
        // The line runs top to bottom from (x0, y0) to (x1, y1); it is split where it crosses
        // the clip's sides, and each piece is clamped onto the columns of the clip.
        float[] ys = { y0, y1, y1, y1 };
        int n = 1;
        for (float side : new float[] { left, right })
        {
            if ((x0 - side) * (x1 - side) < 0)
            {
                float y = y0 + (y1 - y0) * (side - x0) / (x1 - x0);
                if (n == 2 && y < ys[1])
                {
                    ys[2] = ys[1];
                    ys[1] = y;
                }
                else
                {
                    ys[n] = y;
                }
                n++;
            }
        }
        ys[n] = y1;
        for (int i = 0; i < n; i++)
        {
            FloatPoint from = clampedPoint(x0, y0, x1, y1, ys[i], left, right);
            FloatPoint to = clampedPoint(x0, y0, x1, y1, ys[i + 1], left, right);
            if (reversed)
            {
                addEdge(to, from, shift);
            }
            else
            {
                addEdge(from, to, shift);
            }
        }
    }

    private static FloatPoint clampedPoint(float x0, float y0, float x1, float y1, float y, float left, float right)
    {
        float x = y == y0 ? x0 : y == y1 ? x1 : x0 + (x1 - x0) * (y - y0) / (y1 - y0);
        return new FloatPoint(Math.max(left, Math.min(right, x)), y);
    }

    private void addEdge(FloatPoint a, FloatPoint b, int shift)
    {
        Edge edge = new Edge();
        if (edge.initFromPoints(a, b, shift))
        {
            segments.addItem(edge);
        }
    }
}
