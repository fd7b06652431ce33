package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.ArraySegment;

/**
 * Splits Bezier curves given as point arrays (de Casteljau), for the rasterizer's flattening.
 */
public final class PointArrayHelper
{
    private PointArrayHelper()
    {
    }

    private static FloatPoint lerp(FloatPoint a, FloatPoint b, float t)
    {
        return new FloatPoint(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
    }

    /**
     * Splits the quadratic curve in the first three points of seg at its middle into two
     * quadratics that share out[2]: out[0..2] and out[2..4].
     *
     * @param seg the curve's start, control and end points
     * @param out five points
     */
    public static void splitQuadratic(ArraySegment<FloatPoint> seg, FloatPoint[] out)
    {
        FloatPoint[] a = seg.getArray();
        int o = seg.getOffset();
        FloatPoint p0 = a[o];
        FloatPoint p1 = a[o + 1];
        FloatPoint p2 = a[o + 2];
        FloatPoint q0 = lerp(p0, p1, 0.5f);
        FloatPoint q1 = lerp(p1, p2, 0.5f);
        out[0] = new FloatPoint(p0);
        out[1] = q0;
        out[2] = lerp(q0, q1, 0.5f);
        out[3] = q1;
        out[4] = new FloatPoint(p2);
    }

    /**
     * Splits the cubic curve src[0..3] at t into two cubics that share out[3]: out[0..3] and
     * out[3..6].
     *
     * @param src the curve's four points
     * @param out seven points
     * @param t where to split, 0 to 1
     */
    public static void splitCubic(FloatPoint[] src, FloatPoint[] out, float t)
    {
        FloatPoint ab = lerp(src[0], src[1], t);
        FloatPoint bc = lerp(src[1], src[2], t);
        FloatPoint cd = lerp(src[2], src[3], t);
        FloatPoint abc = lerp(ab, bc, t);
        FloatPoint bcd = lerp(bc, cd, t);
        out[0] = new FloatPoint(src[0]);
        out[1] = ab;
        out[2] = abc;
        out[3] = lerp(abc, bcd, t);
        out[4] = bcd;
        out[5] = cd;
        out[6] = new FloatPoint(src[3]);
    }
}
