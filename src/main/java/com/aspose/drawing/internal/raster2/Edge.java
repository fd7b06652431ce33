/*
 * Holds one scanline edge in fixed point: the init methods turn two endpoints into a starting x, a
 * per-row slope, a first row and a last row, plus a winding of +1 or -1 recording the original
 * direction. Edges are chained into a doubly linked list by link and ordered by compareEdges, to
 * which compareTo delegates.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Base edge class for scanline rasterization.
 */
public class Edge implements Comparable

{
    protected static final int FIXED_SHIFT = 6;

    private int top;
    private int bottom;
    private int slope;
    private int x;
    private byte curveCount;
    private byte flag;
    private byte kind;
    private byte winding;
    private Edge prev;
    private Edge next;

    /**
     * Clears the first prev and the last next, then links neighbours in list order; it reads the
     * first and last elements before looping, so the list must not be empty, and a single edge
     * ends with both links null.
     */
    public static void link(List<Edge> edges)
    {
        edges.get_Item(0).setPrev((Edge) null);
        edges.get_Item(edges.size() - 1).setNext(null);
        for (int i = 1; i < edges.size(); i++) {
            edges.get_Item(i - 1).setNext(edges.get_Item(i));
            edges.get_Item(i).setPrev(edges.get_Item(i - 1));
        }
    }

    /**
     * Java shifts bind looser than + and -, so this is (32 - countLeadingZeros((avg + 16) >> 5))
     * >> 1; e.g. an average of 120 gives (120 + 16) >> 5 = 4 as the argument.
     */
    protected static int computeLevel(int x1, int x2)
    {
        return 32 - FixedPoint.countLeadingZeros(averageCoord(x1, x2) + 16 >> 5) >> 1;
    }

    /**
     * Cheap magnitude estimate: the larger absolute value plus half the smaller, e.g. 100 and -40
     * give 120.
     */
    private static int averageCoord(int a, int b)
    {
        int da = MathUtil.absInt(a);
        int db = MathUtil.absInt(b);
        int result;
        if (da > db) {
            result = da + (db >> 1);
        }
        else {
            result = db + (da >> 1);
        }
        return result;
    }

    public final int getTop()
    {
        return top;
    }

    public final void setTop(int value)
    {
        top = value;
    }

    public final int getBottom()
    {
        return bottom;
    }

    public final void setBottom(int value)
    {
        bottom = value;
    }

    public final int getSlope()
    {
        return slope;
    }

    public final void setSlope(int value)
    {
        slope = value;
    }

    public final int getX()
    {
        return x;
    }

    public final void setX(int value)
    {
        x = value;
    }

    public final byte getCurveCount()
    {
        return curveCount;
    }

    public final void setCurveCount(byte value)
    {
        curveCount = value;
    }

    public final byte getFlag()
    {
        return flag;
    }

    public final void setFlag(byte value)
    {
        flag = value;
    }

    public final byte getKind()
    {
        return kind;
    }

    public final void setKind(byte value)
    {
        kind = value;
    }

    public final byte getWinding()
    {
        return winding;
    }

    public final void setWinding(byte value)
    {
        winding = value;
    }

    public final Edge getPrev()
    {
        return prev;
    }

    public final void setPrev(Edge value)
    {
        prev = value;
    }

    public final Edge getNext()
    {
        return next;
    }

    public final void setNext(Edge value)
    {
        next = value;
    }

    /**
     * Compares slope, then top, then winding, then bottom; since the init methods store the
     * rounded first row in slope, the starting x in top and the slope in bottom, edges sort by
     * first row, starting x, winding and slope.
     */
    public final int compareEdges(Edge other)
    {
        int left = getSlope();
        int right = other.getSlope();

        if (left == right) {
            left = getTop();
            right = other.getTop();

            if (left == right) {
                left = getWinding();
                right = other.getWinding();

                if (left == right) {
                    left = getBottom();
                    right = other.getBottom();
                }
            }
        }

        int result;
        if (left < right) result = -1;
        else if (left > right) result = 1;
        else result = 0;

        return result;
    }

    public final boolean initFromPoints(FloatPoint p1, FloatPoint p2, int shift)
    {
        // + binds tighter than <<, so the scale is 2^(shift + 6); shift 0 turns 3.5 into 224.
        float multiplier = 1 << shift + 6;

        int x1 = TypeHelper.castToInt(p1.x * multiplier);
        int y1 = TypeHelper.castToInt(p1.y * multiplier);
        int x2 = TypeHelper.castToInt(p2.x * multiplier);
        int y2 = TypeHelper.castToInt(p2.y * multiplier);

        int dir = 1;

        // Orders the endpoints top to bottom and records the swap as winding -1.
        if (y1 > y2) {
            int tmp = x1;
            x1 = x2;
            x2 = tmp;

            tmp = y1;
            y1 = y2;
            y2 = tmp;

            dir = -1;
        }

        int topY = FixedPoint.fixed6Round(y1);
        int bottomY = FixedPoint.fixed6Round(y2);

        // An edge starting and ending on the same rounded row covers no row and is rejected.
        if (topY == bottomY) {
            return false;
        }

        int slope = FixedPoint.divFixed16Safe(x2 - x1, y2 - y1);
        // (topY << 6) + 32 is the centre of the first row in six-bit fixed point, so the stored
        // starting x is the edge's x at that centre.
        setTop(FixedPoint.intToFixed10(x1 + FixedPoint.mulFixed16(slope, (topY << 6) + 32 - y1)));
        setBottom(slope);
        setSlope(topY);
        setX(bottomY - 1);
        setCurveCount((byte) 0);
        setWinding((byte) dir);
        setFlag((byte) 0);

        return true;
    }

    /**
     * Works like initFromPoints on coordinates carrying ten further fractional bits, which the >>
     * 10 shifts drop; winding and curve count must already be set, and they and flag are left
     * unchanged.
     */
    protected final boolean initFromFixed(int x1, int y1, int x2, int y2)
    {
        Debug.assertTrue(getWinding() == 1 || getWinding() == -1, "Invalid Winding.");
        Debug.assertTrue(getCurveCount() != 0, "Invalid curve count.");

        int iy1 = y1 >> 10;
        int iy2 = y2 >> 10;

        Debug.assertTrue(iy1 <= iy2, "Invalid data.");

        int topY = FixedPoint.fixed6Round(iy1);
        int bottomY = FixedPoint.fixed6Round(iy2);

        if (topY == bottomY) {
            return false;
        }

        int dx = (x2 >> 10) - (x1 >> 10);
        int dy = iy2 - iy1;
        int slope = FixedPoint.divFixed16Safe(dx, dy);
        setTop(FixedPoint.intToFixed10((x1 >> 10) + FixedPoint.mulFixed16(slope, (topY << 6) + 32 - iy1)));
        setBottom(slope);
        setSlope(topY);
        setX(bottomY - 1);

        return true;
    }

    @Override
    public int compareTo(Object o)
    {
        return compareEdges((Edge) o);
    }
}
