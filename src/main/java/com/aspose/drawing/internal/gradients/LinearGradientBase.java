package com.aspose.drawing.internal.gradients;

import com.aspose.drawing.Color;
import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.LinearGradientBrush;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Shared geometry for linear gradients: a normalized rectangle, an angle, a reversed flag and a
 * clamped flag, plus a path transform stored through setPath. Each constructor first fixes the
 * rectangle, then sets the angle, then derives the transform, because computeAngle and
 * computeTransform both read the stored rectangle. The setters only store values; none of them
 * recomputes the transform.
 */
@SerializableAttribute
public abstract class LinearGradientBase extends PathOperation {
    /**
     * Filled by normalizeRectangle through copyTo; the default constructor replaces it with a new
     * 0,0,1,1 rectangle instead.
     */
    private RectangleFloat rectangle = new RectangleFloat();
    private float angle;
    private boolean reversed;
    private boolean clamped;

    protected LinearGradientBase() {
        this.angle = 45F;
        this.rectangle = new RectangleFloat(0, 0, 1, 1);
        setPath(computeTransform(this.rectangle));
    }

    /**
     * Equal points are rejected; otherwise the rectangle spanned by the two corners sets the
     * bounds and the start point picks one of four angles.
     */
    protected LinearGradientBase(IntPoint startPoint, IntPoint endPoint) {
        if (startPoint.getX() == endPoint.getX() && startPoint.getY() == endPoint.getY())
            throw new ArgumentException("point1 and point2 should be different.");
        normalizeRectangle(RectangleFloat.fromRectangleInt(RectangleInt.fromCorners(startPoint, endPoint)));
        this.angle = computeAngle(this.rectangle, IntPoint.toFloatPoint(startPoint));
        setPath(computeTransform(this.rectangle));
    }

    protected LinearGradientBase(FloatPoint startPoint, FloatPoint endPoint) {
        if (startPoint.getX() == endPoint.getX() && startPoint.getY() == endPoint.getY())
            throw new ArgumentException("point1 and point2 should be different.");
        normalizeRectangle(RectangleFloat.fromCorners(startPoint, endPoint));
        this.angle = computeAngle(this.rectangle, startPoint);
        setPath(computeTransform(this.rectangle));
    }

    protected LinearGradientBase(RectangleInt rect, float angle, boolean wrapMode) { this(RectangleFloat.fromRectangleInt(rect), angle, wrapMode); }

    /**
     * wrapMode is stored as the reversed flag.
     */
    protected LinearGradientBase(RectangleFloat rect, float angle, boolean wrapMode) {
        normalizeRectangle(rect);
        this.angle = angle;
        this.reversed = wrapMode;
        setPath(computeTransform(this.rectangle));
    }

    // Takes the transform of a brush running from the bottom-left to the top-right corner of the rectangle
    private static Matrix2 computeTransform(RectangleFloat rect) {
        // Example: left 10, top 20, width 30, height 40 gives a brush from (10, 60) to (40, 20);
        // black is used for both colors because only the brush's transform is read.
        if (rect.getWidth() != 0f && rect.getHeight() != 0f) {
            float left = rect.getLeftEdge();
            float right = rect.getLeftEdge() + rect.getWidth();
            float top = rect.getTopEdge();
            float bottom = rect.getTopEdge() + rect.getHeight();
            PointF startPoint = new PointF(left, bottom);
            PointF endPoint = new PointF(right, top);
            float[] matrixElements = new LinearGradientBrush(startPoint, endPoint, Color.getBlack(), Color.getBlack()).getTransform()
                    .getElements();
            // Copies the six affine elements in the order getElements returns them.
            return new Matrix2(matrixElements[0], matrixElements[1], matrixElements[2], matrixElements[3], matrixElements[4], matrixElements[5]);
        }

        return new Matrix2();
    }

    /**
     * Picks the angle by which edges the start point lies on: left and top edge gives 45, left
     * edge only 315, top edge only 135, neither 225. With the rectangle at left 0, top 0, a start
     * at (0, 5) gives 315. The tests use exact float equality.
     */
    private static float computeAngle(RectangleFloat rect, FloatPoint point) {
        float result;
        if (point.getX() == rect.getLeftEdge()) {
            if (point.getY() == rect.getTopEdge())
                result = 45F;
            else
                result = 315F;
        } else if (point.getY() == rect.getTopEdge())
            result = 135F;
        else
            result = 225F;

        return result;
    }

    /**
    Gets the Rectangle.

    @return the Rectangle value.*/
    public RectangleFloat getRectangle() {
        return this.rectangle;
    }

    /**
    Sets the Rectangle.

    @param value The Rectangle value.*/
    public void setRectangle(RectangleFloat value) {
        // Normalizes and stores the rectangle without recomputing the path transform, and writes
        // any zero-size fix-up into the caller's object too.
        normalizeRectangle(value);
    }

    /**
    Gets the Angle.

    @return the Angle value.*/
    public float getAngle() {
        return this.angle;
    }

    /**
    Sets the Angle.

    @param value The Angle value.*/
    public void setAngle(float value) {
        this.angle = value;
    }

    /**
    Gets a value indicating whether is reversed.

    @return the is reversed value.*/
    public boolean isReversed() {
        return this.reversed;
    }

    /**
    Sets the Reversed.

    @param value The Reversed value.*/
    public void setReversed(boolean value) {
        this.reversed = value;
    }

    /**
    Sets the Clamped.

    @param value The Clamped value.*/
    public void setClamped(boolean value) {
        this.clamped = value;
    }

    /**
    Gets a value indicating whether is clamped.

    @return the is clamped value.*/
    public boolean isClamped() {
        return this.clamped;
    }

    /**
     * Replaces a zero width or height by 1 on the argument itself, then copies it into the field;
     * width 0 and height 5 become width 1 and height 5, while negative sizes pass through
     * unchanged.
     */
    private void normalizeRectangle(RectangleFloat rect) {
        if (rect.getWidth() == 0f)
            rect.setWidth(1F);

        if (rect.getHeight() == 0f)
            rect.setHeight(1F);

        rect.copyTo(this.rectangle);
    }

}
