/*
 * Walks a gradient's segments one pixel span at a time. Within a segment the colour is startPoint
 * + endPoint * t, remaining is the number of pixels left before the segment's end, and colorStep
 * is the change per pixel. The caller reads getColor, getRemaining and isExhausted, fills pixels,
 * then calls advance with the count filled, which moves into later segments when needed.
 */
package com.aspose.drawing.internal.raster2;

/**
 * Gradient span iterator - interpolates across segment boundaries.
 */
public class GradientSpanIterator
{
    private final int mode;
    private final GradientSegments stopList;
    private final boolean unbounded;
    private final float scale;
    private GradientSegment segment;

    private FloatColor colorAccum = new FloatColor();
    private FloatColor colorStep = new FloatColor();
    private float remaining;
    private boolean exhausted;

    public GradientSpanIterator(int spreadMode, GradientSegments stopList,
                                GradientSegment segment, float offset, float scale, boolean unbounded)
    {
        this.mode = spreadMode;
        this.stopList = stopList;
        this.scale = scale;
        this.unbounded = unbounded;

        // Unbounded iterators never reach a boundary; otherwise the distance to the segment end in
        // t is divided by scale, the change in t per pixel.
        remaining = unbounded ? Float.POSITIVE_INFINITY
                : (segment.getEndT() - offset) / scale;

        this.segment = segment;
        exhausted = false;

        // Repeating gradients whose period is shorter than a quarter pixel are averaged to one color.
        if (mode == 0 || mode == 3 || unbounded
                || !((stopList.getSegments().get_Item(stopList.getSegments().size() - 1).getEndT()
                - stopList.getSegments().get_Item(0).getStartT()) / scale < 0.25f)) {
            setSegment(offset);
        }
        else {
            initStops();
        }
    }

    public final FloatColor getColor()
    {
        return colorAccum;
    }

    public final void advance(float len)
    {
        if (len >= remaining) {
            len = advanceSegments(len);
        }

        FloatColor.add(colorAccum, FloatColor.scale(colorStep, len)).copyTo(colorAccum);
        remaining -= len;
    }

    public final float getRemaining()
    {
        return remaining;
    }

    public final boolean isExhausted()
    {
        return exhausted;
    }

    public final FloatColor getColorStep()
    {
        return colorStep;
    }

    /**
     * Sums each segment's colour at its midpoint t times its length, giving one constant colour
     * for the whole pattern; exhausted makes the caller fill it without stepping.
     */
    private void initStops()
    {
        remaining = Float.POSITIVE_INFINITY;
        exhausted = true;
        colorStep = new FloatColor(0.0f);
        colorAccum = new FloatColor(0.0f);

        for (int i = 0; i < stopList.getSegments().size(); i++) {
            GradientSegment seg = stopList.getSegments().get_Item(i);
            FloatColor avg = FloatColor.add(seg.getStartPoint(),
                    FloatColor.scale(FloatColor.scale(seg.getEndPoint(),
                            seg.getStartT() + seg.getEndT()), 0.5f));
            FloatColor.add(colorAccum,
                    FloatColor.scale(avg, seg.getEndT() - seg.getStartT())).copyTo(colorAccum);
        }
    }

    private void setSegment(float offset)
    {
        FloatColor color = segment.getEndPoint();

        FloatColor.add(segment.getStartPoint(),
                FloatColor.scale(color, offset)).copyTo(colorAccum);

        FloatColor.scale(color, scale).copyTo(colorStep);

        // A segment whose colour does not change with t is treated as exhausted.
        exhausted = unbounded || color.isZero();
    }

    /**
     * Example: remaining 3, len 10, next segments 4 and 5 pixels long: len becomes 7, then 3,
     * stopping in the third segment at its start colour, which advance then moves on by 3 pixels.
     */
    private float advanceSegments(float len)
    {
        for (;;) {
            len -= remaining;
            segment = nextSegment(segment);
            remaining = (segment.getEndT() - segment.getStartT()) / scale;

            if (!(len >= remaining)) {
                break;
            }
        }

        setSegment(segment.getStartT());

        return len;
    }

    private GradientSegment nextSegment(GradientSegment current)
    {
        int indexOf = stopList.getSegments().indexOf(current);
        indexOf++;
        GradientSegment result;

        // Modes 0 and 3 take the next segment without wrapping; the other modes return to the
        // first segment after the last.
        if (mode == 0 || mode == 3) {
            result = stopList.getSegments().get_Item(indexOf);
        }
        else {
            result = (indexOf < stopList.getSegments().size())
                    ? stopList.getSegments().get_Item(indexOf)
                    : stopList.getSegments().get_Item(0);
        }

        return result;
    }
}
