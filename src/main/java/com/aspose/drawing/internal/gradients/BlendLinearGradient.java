package com.aspose.drawing.internal.gradients;

import com.aspose.drawing.drawing2d.Blend;
import com.aspose.drawing.drawing2d.ColorBlend;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.brushes.BrushFactory;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Scalable;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Linear gradient described by a start color, an end color and a Blend, on top of the rectangle,
 * angle and path that LinearGradientBase derives at construction. Each constructor fixes the
 * geometry through the base class, copies the two colors into the gradient's own ArgbColor fields
 * and starts from BrushFactory's default Blend. duplicate and copy build a new gradient from the
 * no-argument constructor and carry over the colors, the Blend and the path.
 */
@SerializableAttribute
public final class BlendLinearGradient extends LinearGradientBase {
    /**
     * Start color; the field is final, so setters copy into this instance rather than replacing
     * it, and getStartPoints hands out this same object.
     */
    private final ArgbColor startPoints = new ArgbColor();
    private final ArgbColor endPoints = new ArgbColor();
    private Blend blend;

    /**
     * Takes the base class defaults: a 0,0,1,1 rectangle, angle 45 and the path computed from that
     * rectangle.
     */
    public BlendLinearGradient() {
        ArgbColor.knownColor35().copyTo(this.startPoints);
        ArgbColor.knownColor164().copyTo(this.endPoints);
        this.blend = BrushFactory.createDefaultBlend();
    }

    /**
     * The base constructor throws ArgumentException when both points are equal, before any color
     * is copied.
     */
    public BlendLinearGradient(IntPoint startPoint, IntPoint endPoint, ArgbColor startColor, ArgbColor endColor) {
        super(startPoint, endPoint);
        startColor.copyTo(this.startPoints);
        endColor.copyTo(this.endPoints);
        this.blend = BrushFactory.createDefaultBlend();
    }

    public BlendLinearGradient(FloatPoint startPoint, FloatPoint endPoint, ArgbColor startColor, ArgbColor endColor) {
        super(startPoint, endPoint);
        startColor.copyTo(this.startPoints);
        endColor.copyTo(this.endPoints);
        this.blend = BrushFactory.createDefaultBlend();
    }

    /**
     * Forwards with wrapMode false, which leaves the base class's reversed flag off.
     */
    public BlendLinearGradient(RectangleInt rect, ArgbColor startColor, ArgbColor endColor, float angle) { this(rect, startColor, endColor, angle, false); }

    public BlendLinearGradient(RectangleFloat rect, ArgbColor startColor, ArgbColor endColor, float angle) { this(rect, startColor, endColor, angle, false); }

    /**
     * Converts the integer rectangle to a float one and forwards, so both rectangle forms share
     * one constructor body.
     */
    public BlendLinearGradient(RectangleInt rect, ArgbColor startColor, ArgbColor endColor, float angle, boolean wrapMode) { this(RectangleFloat.fromRectangleInt(rect), startColor, endColor, angle, wrapMode); }

    public BlendLinearGradient(RectangleFloat rect, ArgbColor startColor, ArgbColor endColor, float angle, boolean wrapMode) {
        super(rect, angle, wrapMode);
        startColor.copyTo(this.startPoints);
        endColor.copyTo(this.endPoints);
        this.blend = BrushFactory.createDefaultBlend();
    }

    @Deprecated
    public ColorBlend getColorBlend() {
        throw new NotImplementedException();
    }

    @Deprecated
    public void setColorBlend(ColorBlend value) {
        throw new NotImplementedException();
    }

    @Deprecated
    public ArgbColor[] getPositions() {
        throw new NotImplementedException();
    }

    @Deprecated
    public void setPositions(ArgbColor[] value) {
        throw new NotImplementedException();
    }

    /**
    Gets the Start Points.

    @return the Start Points value.*/
    public ArgbColor getStartPoints() {
        return startPoints;
    }

    /**
    Copies the specified struct into Start Points.

    @param copyToStruct The struct to copy from.*/
    public void copyStartPointsTo(ArgbColor copyToStruct) {
        copyToStruct.copyTo(this.startPoints);
    }

    /**
    Gets the End Points.

    @return the End Points value.*/
    public ArgbColor getEndPoints() {
        return endPoints;
    }

    /**
    Copies the specified struct into End Points.

    @param copyToStruct The struct to copy from.*/
    public void copyEndPointsTo(ArgbColor copyToStruct) {
        copyToStruct.copyTo(this.endPoints);
    }

    /**
    Gets the Blend.

    @return the Blend value.*/
    public Blend getBlend() {
        return this.blend;
    }

    /**
    Sets the Blend.

    @param value The Blend value.*/
    public void setBlend(Blend value) {
        // Validation runs before assignment, so a Blend that BrushFactory rejects leaves the
        // current one in place; an accepted Blend is stored as the given reference.
        BrushFactory.validateBlend(value, "value");
        this.blend = value;
    }

    public void rotate(float angle) {
        throw new NotImplementedException();
    }

    public void translate(float dx, float dy) {
        throw new NotImplementedException();
    }

    public void scale(float kf) {
        throw new NotImplementedException();
    }

    public void multiplyTransform(float dx, float dy) {
        throw new NotImplementedException();
    }

    public BlendLinearGradient duplicate() {
        // Starts from the no-argument constructor, so rectangle, angle, reversed and clamped keep
        // its defaults; only the colors, Blend and path set below are carried over.
        BlendLinearGradient result = new BlendLinearGradient();
        result.copyStartPointsTo(this.getStartPoints());
        result.copyEndPointsTo(this.getEndPoints());
        // Both gradients then hold the same Blend object, and it goes through the same validation
        // as any setter call.
        result.setBlend(this.getBlend());
        result.setPath(this.getPath());
        return result;
    }

    @Override
    public Scalable copy() {
        return duplicate();
    }
}
