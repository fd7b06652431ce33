package com.aspose.drawing.internal.raster2;

/**
 * Cuts a path into dashes before it is stroked. The pattern alternates drawn and skipped lengths
 * (in path units), starting at the phase, and restarts at each figure. FillStyle.strokeInto runs
 * it as the style's intersection test: it writes the dashes into the first path.
 */
public class DashPathEffect extends IntersectionTest
{
    private final float[] intervals;
    private final float phase;
    private final boolean hasCaps;

    /**
     * @param dashes the drawn and skipped lengths
     * @param count how many entries of dashes are used (even)
     * @param phase how far into the pattern each figure starts
     * @param startCap the extent of the cap at the start of each dash, or null for none
     * @param endCap the extent of the cap at the end of each dash, or null for none
     */
    public DashPathEffect(float[] dashes, int count, float phase, Float startCap, Float endCap)
    {
        this.intervals = new float[count];
        System.arraycopy(dashes, 0, this.intervals, 0, count);
        this.phase = phase;
        this.hasCaps = startCap != null || endCap != null;
    }

    /**
     * Writes the dashes of source into result.
     *
     * @return false when the pattern has no length or the source is empty, leaving result empty
     */
    @Override
    public boolean intersects(PathData result, PathData source, StrokeStyle strokeStyle, FloatRectangle bounds)
    {
        float total = 0;
        for (float v : intervals)
        {
            total += Math.max(v, 0);
        }
        if (total <= 0 || source.isEmpty())
        {
            return false;
        }
        PathData flat = new PathData(source);
        flat.flatten(0.25);
        PathData.PathIterator iterator = new PathData.PathIterator(flat, false);
        FloatPoint[] pts = new FloatPoint[4];
        Walker walker = null;
        int verb;
        while ((verb = iterator.next(pts, false)) != PathData.DONE)
        {
            if (verb == PathData.MOVE)
            {
                walker = new Walker(result, total);
            }
            else if (verb == PathData.LINE && walker != null)
            {
                walker.line(pts[0], pts[1]);
            }
        }
        return true;
    }

    /**
     * Walks one figure through the pattern.
     */
    private final class Walker
    {
        private final PathData out;
        private int index;
        private float left;
        private boolean drawing;

        Walker(PathData out, float total)
        {
            this.out = out;
            float offset = phase % total;
            if (offset < 0)
            {
                offset += total;
            }
            index = 0;
            left = Math.max(intervals[0], 0);
            while (offset > 0 && offset >= left)
            {
                offset -= left;
                next();
            }
            left -= offset;
        }

        private void next()
        {
            index = (index + 1) % intervals.length;
            left = Math.max(intervals[index], 0);
            drawing = false;
        }

        private boolean on()
        {
            return index % 2 == 0;
        }

        void line(FloatPoint a, FloatPoint b)
        {
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float length = (float) Math.sqrt(dx * dx + dy * dy);
            float done = 0;
            while (true)
            {
                if (left <= 0)
                {
                    // A zero-length dash still draws a dot when the dashes have caps.
                    if (on() && hasCaps && !drawing)
                    {
                        float t = length == 0 ? 0 : done / length;
                        out.moveTo(a.x + dx * t, a.y + dy * t);
                        out.lineTo(a.x + dx * t, a.y + dy * t);
                    }
                    next();
                    continue;
                }
                float step = Math.min(left, length - done);
                if (on())
                {
                    float t0 = length == 0 ? 0 : done / length;
                    float t1 = length == 0 ? 0 : (done + step) / length;
                    if (!drawing)
                    {
                        out.moveTo(a.x + dx * t0, a.y + dy * t0);
                        drawing = true;
                    }
                    out.lineTo(a.x + dx * t1, a.y + dy * t1);
                }
                done += step;
                left -= step;
                if (done >= length)
                {
                    return;
                }
            }
        }
    }
}
