package com.aspose.drawing.internal.raster2;

/**
 * The bounds tests of the path-boolean engine (PathBoolean.resolveOverlaps).
 */
public final class ClipCompat
{
    private ClipCompat()
    {
    }

    /**
     * Whether the two bounds overlap or touch, lines' bounds with no width or height included.
     */
    public static boolean intersects(Bounds a, Bounds b)
    {
        return a.left <= b.right && b.left <= a.right && a.top <= b.bottom && b.top <= a.bottom;
    }
}
