package com.aspose.drawing.internal.raster2;

/**
 * What the contours of one path-boolean operation share: the clipper that keeps their
 * coincident spans (a PolygonClipper registers itself here when it is made) and the contour
 * that heads their sorted list (PathBoolean.relinkSegments sets it).
 */
public class ClipState
{
    private PolygonClipper mask;
    private Contour owner;

    /**
     * The clipper of the operation's coincident spans, or null before one is made.
     */
    public final PolygonClipper getMask()
    {
        return mask;
    }

    public final void setMask(PolygonClipper value)
    {
        mask = value;
    }

    /**
     * Makes the contour the head of the operation's sorted contour list.
     */
    public final void setOwner(Contour value)
    {
        owner = value;
    }
}
