package com.aspose.drawing.internal.raster2;

/**
 * Clips line segments to a rectangle before they are rasterized or turned into edges. The inputs
 * are never changed; clipped points are new objects.
 */
public final class PathClipper
{
    private PathClipper()
    {
    }

    /** The x where the segment crosses the horizontal line at y. */
    private static float crossHorizontal(FloatPoint[] src, float y)
    {
        double dy = (double) src[1].y - src[0].y;
        if (dy == 0)
        {
            return (src[0].x + src[1].x) / 2;
        }
        return (float) (src[0].x + (y - (double) src[0].y) * ((double) src[1].x - src[0].x) / dy);
    }

    /** The y where the segment crosses the vertical line at x. */
    private static float crossVertical(FloatPoint[] src, float x)
    {
        double dx = (double) src[1].x - src[0].x;
        if (dx == 0)
        {
            return (src[0].y + src[1].y) / 2;
        }
        return (float) (src[0].y + (x - (double) src[0].x) * ((double) src[1].y - src[0].y) / dx);
    }

    /** crossVertical kept within the segment's own y range. */
    private static float crossVerticalClamped(FloatPoint[] src, float x)
    {
        float y = crossVertical(src, x);
        float lo = Math.min(src[0].y, src[1].y);
        float hi = Math.max(src[0].y, src[1].y);
        return Math.max(lo, Math.min(hi, y));
    }

    /**
     * Clips the segment src[0]-src[1] to the rectangle and puts the visible part in dst[0] and
     * dst[1] (dst may be src).
     *
     * @return false when no part of the segment lies in the rectangle
     */
    public static boolean clipLine(FloatPoint[] src, FloatRectangle clip, FloatPoint[] dst)
    {
        float minX = Math.min(src[0].x, src[1].x);
        float maxX = Math.max(src[0].x, src[1].x);
        float minY = Math.min(src[0].y, src[1].y);
        float maxY = Math.max(src[0].y, src[1].y);
        if (maxX < clip.left || minX > clip.right || maxY < clip.top || minY > clip.bottom)
        {
            return false;
        }
        FloatPoint[] tmp = {new FloatPoint(src[0]), new FloatPoint(src[1])};
        int i0 = src[0].y <= src[1].y ? 0 : 1;
        int i1 = 1 - i0;
        if (tmp[i0].y < clip.top)
        {
            tmp[i0] = new FloatPoint(crossHorizontal(src, clip.top), clip.top);
        }
        if (tmp[i1].y > clip.bottom)
        {
            tmp[i1] = new FloatPoint(crossHorizontal(src, clip.bottom), clip.bottom);
        }
        i0 = tmp[0].x <= tmp[1].x ? 0 : 1;
        i1 = 1 - i0;
        if (tmp[i1].x < clip.left || tmp[i0].x > clip.right)
        {
            return false;
        }
        if (tmp[i0].x < clip.left)
        {
            tmp[i0] = new FloatPoint(clip.left, crossVertical(src, clip.left));
        }
        if (tmp[i1].x > clip.right)
        {
            tmp[i1] = new FloatPoint(clip.right, crossVertical(src, clip.right));
        }
        dst[0] = tmp[0];
        dst[1] = tmp[1];
        return true;
    }

    /**
     * Clips a segment for edge building: the part above or below the rectangle is dropped, and
     * the parts left or right of it become vertical pieces on its left or right side, so that the
     * winding of what remains is kept. The pieces are written as a polyline into result[0], in the
     * direction of the segment.
     *
     * @return the number of pieces (0 to 3); the polyline has one point more
     */
    public static int clipLine(FloatPoint[] src, FloatRectangle clip, FloatPoint[][] result)
    {
        int i0 = src[0].y <= src[1].y ? 0 : 1;
        int i1 = 1 - i0;
        if (src[i1].y <= clip.top || src[i0].y >= clip.bottom)
        {
            return 0;
        }
        FloatPoint[] tmp = {new FloatPoint(src[0]), new FloatPoint(src[1])};
        if (tmp[i0].y < clip.top)
        {
            tmp[i0] = new FloatPoint(crossHorizontal(src, clip.top), clip.top);
        }
        if (tmp[i1].y > clip.bottom)
        {
            tmp[i1] = new FloatPoint(crossHorizontal(src, clip.bottom), clip.bottom);
        }

        FloatPoint[] points = new FloatPoint[4];
        int count;
        boolean reverse;
        i0 = tmp[0].x <= tmp[1].x ? 0 : 1;
        i1 = 1 - i0;
        if (tmp[i1].x <= clip.left)
        {
            points[0] = new FloatPoint(clip.left, tmp[0].y);
            points[1] = new FloatPoint(clip.left, tmp[1].y);
            count = 1;
            reverse = false;
        }
        else if (tmp[i0].x >= clip.right)
        {
            points[0] = new FloatPoint(clip.right, tmp[0].y);
            points[1] = new FloatPoint(clip.right, tmp[1].y);
            count = 1;
            reverse = false;
        }
        else
        {
            int n = 0;
            if (tmp[i0].x < clip.left)
            {
                points[n++] = new FloatPoint(clip.left, tmp[i0].y);
                points[n] = new FloatPoint(clip.left, crossVerticalClamped(src, clip.left));
            }
            else
            {
                points[n] = tmp[i0];
            }
            n++;
            if (tmp[i1].x > clip.right)
            {
                points[n++] = new FloatPoint(clip.right, crossVerticalClamped(src, clip.right));
                points[n] = new FloatPoint(clip.right, tmp[i1].y);
            }
            else
            {
                points[n] = tmp[i1];
            }
            count = n;
            reverse = i0 != 0;
        }

        FloatPoint[] out = result[0];
        if (out == null || out.length < count + 1)
        {
            out = new FloatPoint[4];
            result[0] = out;
        }
        for (int i = 0; i <= count; i++)
        {
            out[i] = reverse ? points[count - i] : points[i];
        }
        return count;
    }
}
