package com.aspose.drawing.internal.brushes2;

/// Represents a gradient stop
public class GradientStop {
    /// <summary>
    /// Gets or sets the paint.
    /// </summary>
    private ArgbColor paint = null;

    public ArgbColor getPaint() {
        return paint;
    }

    public void setPaint(ArgbColor value) {
        paint = value;
    }

    /// <summary>
    /// Position of this stop along the gradient.
    /// </summary>
    private float offset = 0.0f;

    public float getOffset() {
        return offset;
    }

    public void setOffset(float value) {
        offset = value;
    }

    /**
     * Both values go through the setters, which check nothing, so a null paint or any offset is
     * stored as given.
     */
    public GradientStop(ArgbColor paint, float offset) {
        setPaint(paint);
        setOffset(offset);
    }
}
