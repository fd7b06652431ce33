/*
 * Plain holder for a gradient's stop colours, control points, stop offsets, spread mode and flag
 * bits, read by the gradient raster code.
 */
package com.aspose.drawing.internal.raster2;

/**
 * Gradient data - raw gradient parameters.
 */
public class GradientData
{
    private Color32[] stops;
    private FloatPoint[] points;
    private float[] offsets;
    private int spread;
    private int flags;

    public GradientData()
    {
    }

    /**
     * Copies array references, not elements, so the copy shares the original's stop, point and
     * offset arrays.
     */
    public GradientData(GradientData other)
    {
        setStops(other.getStops());
        setPoints(other.getPoints());
        setOffsets(other.getOffsets());
        setSpread(other.getSpread());
        setFlags(other.getFlags());
    }

    public final Color32[] getStops()
    {
        return stops;
    }

    public final void setStops(Color32[] value)
    {
        stops = value;
    }

    public final FloatPoint[] getPoints()
    {
        return points;
    }

    public final void setPoints(FloatPoint[] value)
    {
        points = value;
    }

    public final float[] getOffsets()
    {
        return offsets;
    }

    public final void setOffsets(float[] value)
    {
        offsets = value;
    }

    public final int getSpread()
    {
        return spread;
    }

    public final void setSpread(int value)
    {
        spread = value;
    }

    public final int getFlags()
    {
        return flags;
    }

    public final void setFlags(int value)
    {
        flags = value;
    }
}
