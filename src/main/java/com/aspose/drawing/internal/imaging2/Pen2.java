/*
 * Holds the settings of a stroke: a fill target, a width kept as scale, caps, line join, miter
 * limit, alignment, dashing, a compound array and its own transform matrix. The pen type is
 * inferred from the target's runtime class. Color can be read or changed only when the target is a
 * TransformHolder, and anything else throws. The transform methods change the pen's Matrix2 in
 * place. toPen converts to the public Pen through getColor, so it carries only the color and works
 * only for such targets.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.geometry2.Matrix2;

import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.convert.ColorConverter;
import com.aspose.drawing.internal.gradients.BrushState;
import com.aspose.drawing.internal.gradients.ImageDrawOperation;
import com.aspose.drawing.internal.gradients.LinearGradientBase;
import com.aspose.drawing.internal.gradients.PathGradientBase;
import com.aspose.drawing.internal.gradients.TransformHolder;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute()
public class Pen2 extends FloatHolder {

    /**
     * Stored by reference, so other holders of the same target see color changes made through
     * setColor.
     */
    private Scalable target;
    /**
     * The stroke width given to the constructor; the constructors that take no width use 1.
     */
    private float scale;
    private int dashCap;
    private int startCap;
    private int endCap;
    private int lineJoin;
    /**
     * Null until set; the custom caps are stored exactly as given.
     */
    private ProcessingParams customStartCap;
    private ProcessingParams customEndCap;
    private float miterLimit = 10.0f;
    private int alignment;
    /**
     * Each pen starts with its own new matrix. getTransform returns this live instance, and
     * setTransform stores the caller's matrix without copying it.
     */
    private Matrix2 transform = new Matrix2();

    private int dashStyle;
    private float dashOffset;
    /**
     * Stays null until setDashPattern is called, so getDashPattern can return null.
     */
    private float[] dashPattern = null;
    /**
     * Defaults to a single element of 1. setCompoundArray stores whatever array it is given.
     */
    private float[] compoundArray = new float[]{1.0f};

    public Pen2(ArgbColor color) {
        this(color, 1f);
    }

    public Pen2(ArgbColor color, float size) {
        // Wrapping the color in a TransformHolder is what lets getColor and setColor work for pens
        // built from a color.
        this(new TransformHolder(color), size);
    }

    public Pen2(Scalable target) {
        this(target, 1.0f);
    }

    /**
     * The target is not checked for null here.
     */
    public Pen2(Scalable target, float value) {
        this.target = target;
        this.scale = value;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getDashCap() {
        return dashCap;
    }

    public void setDashCap(int dashCap) {
        this.dashCap = dashCap;
    }

    public int getStartCap() {
        return startCap;
    }

    public void setStartCap(int startCap) {
        this.startCap = startCap;
    }

    public int getEndCap() {
        return endCap;
    }

    public void setEndCap(int endCap) {
        this.endCap = endCap;
    }

    public int getLineJoin() {
        return lineJoin;
    }

    public void setLineJoin(int lineJoin) {
        this.lineJoin = lineJoin;
    }

    public ProcessingParams getCustomStartCap() {
        return customStartCap;
    }

    public void setCustomStartCap(ProcessingParams customStartCap) {
        this.customStartCap = customStartCap;
    }

    public ProcessingParams getCustomEndCap() {
        return customEndCap;
    }

    public void setCustomEndCap(ProcessingParams customEndCap) {
        this.customEndCap = customEndCap;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public void setMiterLimit(float miterLimit) {
        this.miterLimit = miterLimit;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public Matrix2 getTransform() {
        return transform;
    }

    public void setTransform(Matrix2 transform) {
        if (transform == null) {
            throw new ArgumentNullException("value");
        }
        this.transform = transform;
    }

    /**
     * The types are tested in this order, so a target that matches several of them gets the first
     * one's code. A TransformHolder, or any other target, falls through to SOLID_COLOR.
     */
    public int getPenType() {
        if (TypeHelper.is(target, BrushState.class))
            return BrushType.HATCH_FILL;
        if (TypeHelper.is(target, LinearGradientBase.class))
            return BrushType.LINEAR_GRADIENT;
        if (TypeHelper.is(target, PathGradientBase.class))
            return BrushType.PATH_GRADIENT;
        if (TypeHelper.is(target, ImageDrawOperation.class))
            return BrushType.TEXTURE_FILL;

        return BrushType.SOLID_COLOR;
    }

    public ArgbColor getColor() {
        // Only a TransformHolder target yields a color; every other target type leads to
        // NotImplementedException.
        TransformHolder brushState = TypeHelper.as(target, TransformHolder.class);
        if (brushState != null)
            return brushState.getState();

        throw new NotImplementedException("The Pen color can be determined for SolidBrush only.");
    }

    public void setColor(ArgbColor value) {
        TransformHolder brushState = TypeHelper.as(target, TransformHolder.class);
        if (brushState != null) {
            // This changes the color inside the shared target object itself.
            brushState.applyState(value);
        } else {
            throw new NotImplementedException("The Pen color can be changed for SolidBrush only.");
        }
    }

    public Scalable getTarget() {
        return target;
    }

    public void setTarget(Scalable target) {
        this.target = target;
    }

    public int getDashStyle() {
        return dashStyle;
    }

    public void setDashStyle(int dashStyle) {
        this.dashStyle = dashStyle;
    }

    public float getDashOffset() {
        return dashOffset;
    }

    public void setDashOffset(float dashOffset) {
        this.dashOffset = dashOffset;
    }

    public float[] getDashPattern() {
        return dashPattern;
    }

    public void setDashPattern(float[] dashPattern) {
        // A null pattern raises ArgumentNullException and an empty one raises ArgumentException. A
        // valid array is kept by reference, not copied.
        if (dashPattern == null)
            throw new ArgumentNullException("value");
        if (dashPattern.length == 0)
            throw new ArgumentException("The dash pattern value should not be empty.");

        this.dashPattern = dashPattern;
    }

    public float[] getCompoundArray() {
        return compoundArray;
    }

    public void setCompoundArray(float[] compoundArray) {
        this.compoundArray = compoundArray;
    }

    /**
     * Sets the dash, start and end caps in one call.
     */
    public void setCaps(int dashCap, int startCap, int endCap) {
        this.dashCap = dashCap;
        this.startCap = startCap;
        this.endCap = endCap;
    }

    /**
     * Resets the pen's own matrix in place; every other setting stays as it is.
     */
    public void reset() {
        transform.reset();
    }

    public void multiply(Matrix2 matrix) {
        transform.multiply(matrix);
    }

    /**
     * The order code is passed unchanged to Matrix2 and decides whether the matrix is applied
     * before or after the current transform.
     */
    public void multiplyWithOrder(Matrix2 matrix, int order) {
        transform.multiply(matrix, order);
    }

    public void translate(float offsetX, float offsetY) {
        transform.translate(offsetX, offsetY);
    }

    public void translateWithOrder(float offsetX, float offsetY, int order) {
        transform.translate(offsetX, offsetY, order);
    }

    public void scale(float scaleX, float scaleY) {
        transform.scale(scaleX, scaleY);
    }

    public void scaleWithOrder(float scaleX, float scaleY, int order) {
        transform.scale(scaleX, scaleY, order);
    }

    public void rotate(float angle) {
        transform.rotate(angle);
    }

    public void rotateWithOrder(float angle, int order) {
        transform.rotate(angle, order);
    }

    /**
     * Only the color carries over; width, dashes, caps and transform are not passed to the new
     * Pen. A target that is not a TransformHolder throws through getColor.
     */
    public Pen toPen() {
        return new Pen(ColorConverter.toColor(getColor()));
    }
}
