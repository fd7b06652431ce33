package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.collections.Generic.List;

/**
 * The colour stretches of a gradient in the order a row meets them. Spread modes 0 and 3 add
 * constant stretches out to infinity on both sides; mode 1 covers one period [0, 1) and mode 2
 * the period [0, 2) whose second half mirrors the first. Reversed lists walk from high to low
 * positions.
 */
public class GradientSegments
{
    private final List<GradientSegment> segments = new List<GradientSegment>();
    private final boolean reversed;

    /**
     * @param data the stops, their offsets and the spread mode
     * @param premultiplied true for colours premultiplied on a 0..255 scale, false for plain
     * colours on a 0..1 scale
     * @param alpha the brush alpha, 0..1, that every colour is scaled by
     * @param reversed true when the positions decrease along a row
     */
    public GradientSegments(GradientData data, boolean premultiplied, float alpha, boolean reversed)
    {
        this.reversed = reversed;
        Color32[] stops = data.getStops();
        int n = stops.length;
        FloatColor[] colors = new FloatColor[n];
        float[] offsets = new float[n];
        for (int i = 0; i < n; i++)
        {
            FloatColor c = new FloatColor(stops[i], !premultiplied);
            // Premultiplied colours scale in all channels, plain ones only in alpha.
            colors[i] = premultiplied ? FloatColor.scale(c, alpha) : FloatColor.multiply(c, new FloatColor(alpha, 1, 1, 1));
            offsets[i] = data.getOffsets() != null && data.getOffsets().length > i ? data.getOffsets()[i]
                : (n > 1 ? (float) i / (n - 1) : 0);
        }

        List<GradientSegment> forward = new List<GradientSegment>();
        int spread = data.getSpread();
        if (n == 0)
        {
            forward.addItem(new GradientSegment(new FloatColor(0.0f), Float.NEGATIVE_INFINITY, new FloatColor(0.0f),
                Float.POSITIVE_INFINITY));
        }
        else
        {
            boolean bounded = spread == 1 || spread == 2;
            float low = bounded ? 0.0f : Float.NEGATIVE_INFINITY;
            float high = bounded ? 1.0f : Float.POSITIVE_INFINITY;
            if (offsets[0] > low)
            {
                forward.addItem(new GradientSegment(colors[0], low, colors[0], offsets[0]));
            }
            for (int i = 1; i < n; i++)
            {
                if (offsets[i] > offsets[i - 1])
                {
                    forward.addItem(new GradientSegment(colors[i - 1], offsets[i - 1], colors[i], offsets[i]));
                }
            }
            if (offsets[n - 1] < high || forward.size() == 0)
            {
                forward.addItem(new GradientSegment(colors[n - 1], offsets[n - 1], colors[n - 1], high));
            }
            if (spread == 2)
            {
                // The second half runs the first backwards: position t there has the colour of
                // 2 - t.
                int count = forward.size();
                for (int i = count - 1; i >= 0; i--)
                {
                    GradientSegment s = forward.get_Item(i);
                    FloatColor cLow = colorAt(s, s.getEndT());
                    FloatColor cHigh = colorAt(s, s.getStartT());
                    forward.addItem(new GradientSegment(cLow, 2 - s.getEndT(), cHigh, 2 - s.getStartT()));
                }
            }
        }

        if (!reversed)
        {
            segments.addRange(forward);
        }
        else
        {
            for (int i = forward.size() - 1; i >= 0; i--)
            {
                GradientSegment s = forward.get_Item(i);
                segments.addItem(new GradientSegment(colorAt(s, s.getEndT()), s.getEndT(), colorAt(s, s.getStartT()),
                    s.getStartT()));
            }
        }
    }

    private static FloatColor colorAt(GradientSegment s, float t)
    {
        if (Float.isInfinite(t))
        {
            return s.getStartPoint().copy();
        }
        return FloatColor.add(s.getStartPoint(), FloatColor.scale(s.getEndPoint(), t));
    }

    public final List<GradientSegment> getSegments()
    {
        return segments;
    }

    /**
     * The stretch that holds position t; a position outside every stretch gives the nearest end
     * one.
     */
    public final GradientSegment findSegment(float t)
    {
        for (int i = 0; i < segments.size(); i++)
        {
            GradientSegment s = segments.get_Item(i);
            float lo = reversed ? s.getEndT() : s.getStartT();
            float hi = reversed ? s.getStartT() : s.getEndT();
            if (t >= lo && t < hi || (reversed && t > lo && t <= hi))
            {
                return s;
            }
        }
        float first = reversed ? segments.get_Item(0).getStartT() : segments.get_Item(0).getStartT();
        boolean beforeFirst = reversed ? t > first : t < first;
        return beforeFirst ? segments.get_Item(0) : segments.get_Item(segments.size() - 1);
    }
}
