package com.aspose.drawing.internal.raster2;

/**
 * The colour of one stretch of a gradient, linear in the gradient position t: colour(t) =
 * getStartPoint() + getEndPoint() * t for t from getStartT() to getEndT(). For a stretch walked
 * backwards getEndT() is below getStartT().
 */
public class GradientSegment
{
    private final FloatColor startPoint;
    private final FloatColor endPoint;
    private final float startT;
    private final float endT;

    /**
     * The stretch from colour c0 at t0 to colour c1 at t1. Equal colours, equal positions or an
     * infinite position give a constant colour c0.
     */
    public GradientSegment(FloatColor c0, float t0, FloatColor c1, float t1)
    {
        this.startT = t0;
        this.endT = t1;
        if (t0 == t1 || Float.isInfinite(t0) || Float.isInfinite(t1) || FloatColor.areEqual(c0, c1))
        {
            this.endPoint = new FloatColor(0.0f);
            this.startPoint = c0.copy();
        }
        else
        {
            this.endPoint = FloatColor.divide(FloatColor.subtract(c1, c0), t1 - t0);
            this.startPoint = FloatColor.subtract(c0, FloatColor.scale(endPoint, t0));
        }
    }

    /**
     * The colour at t = 0 of the line through the stretch.
     */
    public final FloatColor getStartPoint()
    {
        return startPoint;
    }

    /**
     * The change of colour per unit of t.
     */
    public final FloatColor getEndPoint()
    {
        return endPoint;
    }

    public final float getStartT()
    {
        return startT;
    }

    public final float getEndT()
    {
        return endT;
    }
}
