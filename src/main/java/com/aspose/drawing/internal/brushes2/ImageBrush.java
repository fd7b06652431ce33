package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.geometry2.Matrix2;

/// <summary>
/// Represents a brush with a raster image with following placement and tiling information.
/// </summary>
public class ImageBrush extends ShapeBrush {
    /// <summary>
    /// Gets or sets the minimum value.
    /// </summary>
    private float minimum = -3.40282346638528859E+38F;

    /**
     * Defaults to -3.40282346638528859E+38F, which is -Float.MAX_VALUE, the lowest finite float.
     */
    public float getMinimum() {
        return minimum;
    }

    public void setMinimum(float value) {
        minimum = value;
    }

    /// <summary>
    /// Gets or sets the paints.
    /// </summary>
    /// <value>The paints.</value>
    private ArgbColor[] paints = null;

    public ArgbColor[] getPaints() {
        return paints;
    }

    public void setPaints(ArgbColor[] value) {
        paints = value;
    }

    /// <summary>
    /// Gets or sets the bounds.
    /// </summary>
    private final RectangleF bounds = RectangleF.getEmpty();

    /// <summary>
    /// Gets the bounds.Instance of RectangleF. 
    /// </summary>  
    public RectangleF getBounds() {
        return bounds.Clone();
    }

    public void setBounds(RectangleF rect) {
        rect.CloneTo(bounds);
    }

    /// <summary>
    /// Gets or sets the source image data.
    /// </summary>
    /// <value>The source image data.</value>
    private byte[] imageData;

    /**
     * The same array is stored and returned with no copy, and it may be null.
     */
    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] value) {
        imageData = value;
    }

    /**
     * Initializes a new instance of the {@link ImageBrush} class.
     *
     * @param imageData the image data
     */
    public ImageBrush(byte[] imageData) {
        // Mode 0 is used when no mode is given.
        this(imageData, 0);
    }

    public ImageBrush(byte[] imageData, int mode) {
        super(2);
        this.imageData = imageData;
        // A fresh Matrix2 is set right away, so this brush never relies on the lazy path in
        // getSettings.
        setSettings(new Matrix2());
        setMode(mode);
    }
}
