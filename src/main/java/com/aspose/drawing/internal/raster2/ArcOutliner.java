package com.aspose.drawing.internal.raster2;

/**
 * Splits quadratic and cubic curves into pieces whose y never turns back, as the edge builders
 * (CurveWalker, CurveFitter) need them. Pieces share their end points.
 */
public final class ArcOutliner
{
    private ArcOutliner()
    {
    }

    /**
     * Approximates the arc of the unit circle from the direction of start to the direction of
     * stop with quadratic pieces of at most 45 degrees each, mapped by matrix. Direction 0 turns
     * from x towards y (clockwise on a y-down surface), 1 the other way; the arc never turns more
     * than a full circle.
     *
     * @param start the vector the arc starts at (only its direction counts)
     * @param stop the vector the arc ends at
     * @param dir 0 or 1, the turning direction
     * @param matrix maps the unit circle to the output; null for none
     * @param dst receives the start point, then a control and an end point per piece (at most 8)
     * @return the number of points written: 1 plus 2 per piece, 1 for an empty arc
     */
    public static int outline(FloatPoint start, FloatPoint stop, int dir, Matrix2 matrix, FloatPoint[] dst)
    {
        double a0 = Math.atan2(start.y, start.x);
        double sweep = Math.atan2((double) start.x * stop.y - (double) start.y * stop.x,
            (double) start.x * stop.x + (double) start.y * stop.y);
        if (dir == 0 && sweep < 0)
        {
            sweep += 2 * Math.PI;
        }
        else if (dir != 0 && sweep > 0)
        {
            sweep -= 2 * Math.PI;
        }
        dst[0] = mapUnit(matrix, Math.cos(a0), Math.sin(a0));
        int pieces = (int) Math.ceil(Math.abs(sweep) / (Math.PI / 4) - 1e-9);
        if (pieces <= 0)
        {
            return 1;
        }
        pieces = Math.min(pieces, 8);
        double step = sweep / pieces;
        // The control point of a piece lies on its bisector at 1 / cos(half the piece's angle).
        double controlRadius = 1 / Math.cos(step / 2);
        int count = 1;
        for (int i = 0; i < pieces; i++)
        {
            double mid = a0 + step * (i + 0.5);
            double end = a0 + step * (i + 1);
            dst[count++] = mapUnit(matrix, Math.cos(mid) * controlRadius, Math.sin(mid) * controlRadius);
            dst[count++] = mapUnit(matrix, Math.cos(end), Math.sin(end));
        }
        return count;
    }

    private static FloatPoint mapUnit(Matrix2 matrix, double x, double y)
    {
        FloatPoint p = new FloatPoint();
        if (matrix == null)
        {
            p.set((float) x, (float) y);
        }
        else
        {
            matrix.mapXY((float) x, (float) y, p);
        }
        return p;
    }

    /**
     * Splits the quadratic src[0..2] at its y extremum.
     *
     * @param src the three points of the curve
     * @param dst receives 3 points (no split) or 5 points (two pieces sharing dst[2])
     * @return the number of splits (0 or 1), i.e. the index of the last piece
     */
    public static int toQuadratics(FloatPoint[] src, FloatPoint[] dst)
    {
        float[] t = new float[2];
        int n = extrema(src, 3, true, t);
        chopAt(src, 3, t, n, dst);
        flatten(dst, 3, n);
        return n;
    }

    /**
     * Splits the cubic src[0..3] at its y extrema.
     *
     * @param src the four points of the curve
     * @param dst receives 4, 7 or 10 points (one to three pieces sharing their ends)
     * @return the number of splits (0 to 2), i.e. the index of the last piece
     */
    public static int arcToCubics(FloatPoint[] src, FloatPoint[] dst)
    {
        float[] t = new float[2];
        int n = extrema(src, 4, true, t);
        chopAt(src, 4, t, n, dst);
        flatten(dst, 4, n);
        return n;
    }

    /**
     * Finds the parameters in (0, 1) where the curve of count points (3 or 4) turns in y (or x),
     * in ascending order.
     *
     * @return how many were found
     */
    static int extrema(FloatPoint[] p, int count, boolean useY, float[] t)
    {
        float a0 = coord(p[0], useY);
        float a1 = coord(p[1], useY);
        float a2 = coord(p[2], useY);
        if (count == 3)
        {
            float denom = a0 - 2 * a1 + a2;
            if (denom == 0)
            {
                return 0;
            }
            float r = (a0 - a1) / denom;
            if (r > 0 && r < 1)
            {
                t[0] = r;
                return 1;
            }
            return 0;
        }
        float a3 = coord(p[3], useY);
        // Derivative / 3: a t^2 + b t + c
        double a = -a0 + 3.0 * a1 - 3.0 * a2 + a3;
        double b = 2.0 * (a0 - 2.0 * a1 + a2);
        double c = a1 - a0;
        int n = 0;
        if (Math.abs(a) < 1e-12)
        {
            if (b != 0)
            {
                n = addRoot(-c / b, t, n);
            }
            return n;
        }
        double disc = b * b - 4 * a * c;
        if (disc < 0)
        {
            return 0;
        }
        double sq = Math.sqrt(disc);
        double q = b < 0 ? -(b - sq) / 2 : -(b + sq) / 2;
        n = addRoot(q / a, t, n);
        if (q != 0)
        {
            n = addRoot(c / q, t, n);
        }
        if (n == 2 && t[0] > t[1])
        {
            float tmp = t[0];
            t[0] = t[1];
            t[1] = tmp;
        }
        return n;
    }

    /**
     * At a y extremum the tangent is level: gives the neighbours of each shared point its y, so
     * rounding leaves no piece turning back.
     */
    private static void flatten(FloatPoint[] dst, int count, int n)
    {
        for (int k = 1; k <= n; k++)
        {
            int shared = k * (count - 1);
            dst[shared - 1].y = dst[shared].y;
            dst[shared + 1].y = dst[shared].y;
        }
    }

    private static int addRoot(double r, float[] t, int n)
    {
        if (r > 0 && r < 1 && (n == 0 || (float) r != t[0]))
        {
            t[n++] = (float) r;
        }
        return n;
    }

    /**
     * Splits the quadratic src[0..2] where it bends most: at the t in (0, 1) where the tangent
     * src' (t) = 2 (A + B t), A = src[1] - src[0], B = src[0] - 2 src[1] + src[2], is shortest,
     * t = -(A . B) / (B . B).
     *
     * @param dst receives 3 points (no split) or 5 points (two pieces sharing dst[2])
     * @return the number of pieces: 1 when the curve bends most at an end, else 2
     */
    public static int split(FloatPoint[] src, FloatPoint[] dst)
    {
        float ax = src[1].x - src[0].x;
        float ay = src[1].y - src[0].y;
        float bx = src[0].x - 2 * src[1].x + src[2].x;
        float by = src[0].y - 2 * src[1].y + src[2].y;
        float numer = -(ax * bx + ay * by);
        float denom = bx * bx + by * by;
        if (numer > 0 && numer < denom)
        {
            chopAt(src, 3, new float[] { numer / denom }, 1, dst);
            return 2;
        }
        chopAt(src, 3, null, 0, dst);
        return 1;
    }

    /**
     * Writes the pieces of the curve split at the n ascending parameters t into dst.
     */
    static void chopAt(FloatPoint[] src, int count, float[] t, int n, FloatPoint[] dst)
    {
        FloatPoint[] rest = new FloatPoint[count];
        for (int i = 0; i < count; i++)
        {
            rest[i] = new FloatPoint(src[i]);
        }
        float done = 0;
        int offset = 0;
        for (int k = 0; k < n; k++)
        {
            float local = (t[k] - done) / (1 - done);
            FloatPoint[] left = new FloatPoint[count];
            FloatPoint[] right = new FloatPoint[count];
            split(rest, count, local, left, right);
            for (int i = 0; i < count; i++)
            {
                dst[offset + i] = left[i];
            }
            offset += count - 1;
            rest = right;
            done = t[k];
        }
        for (int i = 0; i < count; i++)
        {
            dst[offset + i] = rest[i];
        }
    }

    /**
     * Splits the curve at t by de Casteljau; left and right share the point at t.
     */
    static void split(FloatPoint[] p, int count, float t, FloatPoint[] left, FloatPoint[] right)
    {
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++)
        {
            xs[i] = p[i].x;
            ys[i] = p[i].y;
        }
        for (int level = 0; level < count; level++)
        {
            left[level] = new FloatPoint(xs[0], ys[0]);
            right[count - 1 - level] = new FloatPoint(xs[count - 1 - level], ys[count - 1 - level]);
            for (int i = 0; i < count - 1 - level; i++)
            {
                xs[i] = xs[i] + (xs[i + 1] - xs[i]) * t;
                ys[i] = ys[i] + (ys[i + 1] - ys[i]) * t;
            }
        }
    }

    static float coord(FloatPoint p, boolean useY)
    {
        return useY ? p.y : p.x;
    }
}
