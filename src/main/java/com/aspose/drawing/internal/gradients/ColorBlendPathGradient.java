package com.aspose.drawing.internal.gradients;

import com.aspose.drawing.drawing2d.ColorBlend;
import com.aspose.drawing.internal.brushes.BrushFactory;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.Scalable;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Path gradient whose colors come from a ColorBlend, over the points or GraphicsPath2 handled by
 * PathGradientBase. Each constructor lets the base validate the geometry first, then sets
 * BrushFactory's default ColorBlend; the point constructors that take a mode also pass it to the
 * base as the fill mode.
 */
@SerializableAttribute
public final class ColorBlendPathGradient extends PathGradientBase {
    private ColorBlend colorBlend;

    /**
     * The base throws for a null array or fewer than two points before the ColorBlend is set.
     */
    public ColorBlendPathGradient(FloatPoint[] points) {
        super(points);
        this.colorBlend = BrushFactory.createDefaultColorBlend();
    }

    public ColorBlendPathGradient(FloatPoint[] points, int mode) {
        super(points, mode);
        this.colorBlend = BrushFactory.createDefaultColorBlend();
    }

    public ColorBlendPathGradient(IntPoint[] points) {
        super(points);
        this.colorBlend = BrushFactory.createDefaultColorBlend();
    }

    public ColorBlendPathGradient(IntPoint[] points, int mode) {
        super(points, mode);
        this.colorBlend = BrushFactory.createDefaultColorBlend();
    }

    public ColorBlendPathGradient(GraphicsPath2 path) {
        super(path);
        this.colorBlend = BrushFactory.createDefaultColorBlend();
    }

    /**
    Gets the Color Blend.

    @return the Color Blend value.*/
    public ColorBlend getColorBlend() {
        return this.colorBlend;
    }

    /**
    Sets the Color Blend.

    @param value The Color Blend value.*/
    public void setColorBlend(ColorBlend value) {
        // A value BrushFactory rejects leaves the current ColorBlend in place; an accepted one is
        // stored by reference.
        BrushFactory.validateColorBlend(value, "value");
        this.colorBlend = value;
    }

    public ColorBlendPathGradient duplicate() {
        return null;
    }

    @Override
    public Scalable copy() {
        return duplicate();
    }
}
