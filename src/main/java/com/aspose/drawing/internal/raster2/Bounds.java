package com.aspose.drawing.internal.raster2;

/**
 * The bounds of a path-boolean segment or contour. Unlike FloatRectangle.unionWith, union keeps
 * a rectangle of zero width or height (the bounds of a horizontal or vertical line), so the
 * bounds of a contour cover every segment.
 */
public class Bounds extends FloatRectangle
{
    public final float getLeft()
    {
        return left;
    }

    public final float getTop()
    {
        return top;
    }

    public final float getRight()
    {
        return right;
    }

    public final float getBottom()
    {
        return bottom;
    }

    /**
     * The same as getLeft.
     */
    public final float getX()
    {
        return left;
    }

    /**
     * The same as getTop.
     */
    public final float getY()
    {
        return top;
    }

    /**
     * The rectangle itself, as the left, top, right, bottom limits that ChannelUtil.componentAt
     * reads by index.
     */
    public final FloatRectangle getLimits()
    {
        return this;
    }

    /**
     * Grows the bounds to cover the other ones, even where either has no width or height.
     */
    public final void union(FloatRectangle other)
    {
        left = Math.min(left, other.left);
        top = Math.min(top, other.top);
        right = Math.max(right, other.right);
        bottom = Math.max(bottom, other.bottom);
    }
}
