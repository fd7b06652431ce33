package com.aspose.drawing.internal.gradients;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.ColorBlend;
import com.aspose.drawing.internal.brushes.BrushFactory;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.Scalable;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Linear gradient whose colors come from a ColorBlend, built from the public Point, PointF,
 * Rectangle and RectangleF types by converting them to internal ones for LinearGradientBase. The
 * ColorBlend field starts as BrushFactory's default ColorBlend, set by its initializer after the
 * base constructor has run.
 */
@SerializableAttribute
public final class ColorBlendLinearGradient extends LinearGradientBase {
    private ColorBlend colorBlend = BrushFactory.createDefaultColorBlend();

    public ColorBlendLinearGradient() {
    }

    /**
     * Equal points make the base constructor throw ArgumentException.
     */
    public ColorBlendLinearGradient(Point point1, Point point2) {
        super(PointConverter.toInternalPoint(point1), PointConverter.toInternalPoint(point2));
    }

    public ColorBlendLinearGradient(PointF point1, PointF point2) {
        super(PointConverter.toInternalPointF(point1), PointConverter.toInternalPointF(point2));
    }

    /**
     * Forwards with wrapMode false, so the base reversed flag stays off.
     */
    public ColorBlendLinearGradient(Rectangle rect, float angle) { this(rect, angle, false); }

    public ColorBlendLinearGradient(RectangleF rect, float angle) { this(rect, angle, false); }

    public ColorBlendLinearGradient(Rectangle rect, float angle, boolean wrapMode) {
        super(RectangleConverter.toInternalRectangle(rect), angle, wrapMode);
    }

    public ColorBlendLinearGradient(RectangleF rect, float angle, boolean wrapMode) {
        super(RectangleConverter.toInternalRectangleF(rect), angle, wrapMode);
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
        // Validation comes first, so a rejected value leaves the old ColorBlend; an accepted one
        // is kept by reference.
        BrushFactory.validateColorBlend(value, "value");
        this.colorBlend = value;
    }

    public ColorBlendLinearGradient duplicate() {
        // Uses the no-argument constructor, so rectangle, angle and flags are the base defaults;
        // only the ColorBlend object and the path are carried over from this gradient.
        ColorBlendLinearGradient result = new ColorBlendLinearGradient();
        result.setColorBlend(this.getColorBlend());
        result.setPath(this.getPath());
        return result;
    }

    @Override
    public Scalable copy() {
        return duplicate();
    }
}
