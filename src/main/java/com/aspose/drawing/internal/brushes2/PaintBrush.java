package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

/// <summary>
/// Represents a single-color brush.
/// </summary>    
public class PaintBrush extends Brush2 {
    /// <summary>
    ///Gets or sets the paint.Instance of ArgbColor. 
    /// </summary>
    private ArgbColor paint = null;

    public ArgbColor getPaint() {
        return paint;
    }

    public void setPaint(ArgbColor value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        paint = value;
    }

    /// <summary>
    /// Initializes a new instance of <see cref="PaintBrush"/> class.
    /// </summary>
    public PaintBrush(ArgbColor paint) {
        super(0);

        // Goes through setPaint, so a null paint throws ArgumentNullException here too, as well as
        // in any Pen2 built from a color.
        setPaint(paint);
    }
}
