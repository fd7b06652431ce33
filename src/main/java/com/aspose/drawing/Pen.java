package com.aspose.drawing;

import com.aspose.drawing.drawing2d.CustomLineCap;
import com.aspose.drawing.drawing2d.DashCap;
import com.aspose.drawing.drawing2d.DashStyle;
import com.aspose.drawing.drawing2d.HatchBrush;
import com.aspose.drawing.drawing2d.LineCap;
import com.aspose.drawing.drawing2d.LinearGradientBrush;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.PathGradientBrush;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ComponentModel.InvalidEnumArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.uri.Disposable;

/**
 * Holds stroke settings. Only the setters for transform, start and end cap, dash cap, dash offset,
 * dash pattern and dash style check the mutable flag. Brush, color, width, join, miter limit,
 * alignment, compound array and custom caps change regardless of it.
 */
public class Pen implements Disposable {
    /**
     *
     * <p>Represents the style used for dashed lines.</p>
     *
     */
    private int dashStyle;

    /**
     *
     * <p>Represents the distance into the dash pattern to start the dash.</p>
     *
     */
    private float dashOffset;

    /**
     *
     * <p>Represents the cap style to use at the end of dashes that make up a dashed line.</p>
     *
     */
    private int dashCap;

    /**
     *
     * <p>Represents the cap style to use at the beginning of a line.</p>
     *
     */
    private int startCap;

    /**
     *
     * <p>Represents the cap style to use at the end of a line.</p>
     *
     */
    private int endCap;
    /**
     * Starts as a one-element array. setDashPattern replaces it and sets style 5. applyDashStyle
     * replaces it for styles 0 to 4 and keeps it for any other style. No method writes into an
     * existing pattern array; each change assigns a new one.
     */
    private float[] dashPattern = new float[1];

    /**
     *
     * <p>Represents the geometric transform that will be applied to all operations performed by the
     * {@link Pen}.</p>
     *
     */
    private Matrix transform = new Matrix();

    /**
     * <p>Represents the brush the Pen is set to use.</p>
     *
     */
    private Brush brush;
    /**
     * Starts empty. The setter keeps the caller's array itself, so later edits to that array show
     * through this pen.
     */
    private float[] compoundArray = new float[0];
    private float width;
    private int lineJoin;
    private float miterLimit;
    private int alignment;

    /**
     *
     * <p>Specifies the custom cap style to use at the beginning of lines.</p>
     *
     */
    private CustomLineCap customStartCap;
    private CustomLineCap customEndCap;
    /**
     * Java starts this as false until the constructor's last step sets it. While it is false,
     * every checked setter throws ArgumentException before changing anything.
     */
    private boolean mutable;

    /**
     * <p>Initializes a new instance of the {@link Pen} class with the specified Color.</p>
     *
     *
     * @param color The Color of this {@link Pen}.
     */
    public Pen(Color color) {
        // Width defaults to 1, and the color is wrapped in a new SolidBrush.
        this(color, 1);
    }

    /**
     * <p>Initializes a new instance of the {@link Pen} class with the specified Brush and Width properties.</p>
     *
     *
     * @param brush  A {@link Brush} that determines the characteristics of this {@link Pen}.
     * @param width  The width of the {@link Pen}, in pixels.
     */
    public Pen(Brush brush, float width) {
        setBrush(brush);
        setWidth(width);
        // Caps and dash settings are assigned to fields directly. The checked setters would throw
        // here because mutable is still false until the final step.
        startCap = 0;
        endCap = 0;
        setLineJoin(0);
        setMiterLimit(10); // default miter limit is 10
        setAlignment(0);
        dashStyle = 0;
        dashCap = 0;
        dashOffset = 0.0f;

        // All created pens are mutable.
        setMutable(true);
    }

    /**
     * <p>Initializes a new instance of the {@link Pen} class with the specified Brush.</p>
     *
     *
     * @param brush A {@link Brush} that determines the characteristics of this {@link Pen}.
     */
    public Pen(Brush brush) {
        this(brush, 1);
    }

    /**
     * <p>Initializes a new instance of the {@link Pen} class with the specified Color and Width properties.</p>
     *
     *
     * @param color The Color of this {@link Pen}.
     * @param width The width of this {@link Pen}, in pixels.
     */
    public Pen(Color color, float width) {
        this(new SolidBrush(color), width);
    }

    /**
     * <p>Gets or sets the Color of this {@link Pen}.</p>
     *
     */
    public final Color getColor() {
        // Only a SolidBrush has a single color to report. Hatch, texture and gradient brushes fall
        // through to the strict-mode branch.
        SolidBrush se = TypeHelper.safeCast(getBrush(), SolidBrush.class);
        if (se != null) {
            return se.getColor();
        }

        // Strict mode turns the unsupported case into an exception. Otherwise the use is logged
        // and black is returned.
        if (DrawingSettings.getStrictMode()) {
            throw new NotImplementedException(UsageLogger.format("Pen.Color"));
        } else {
            UsageLogger.logUsage("Pen.Color");
            return Color.getBlack();
        }
    }

    public final void setColor(Color value) {
        // This always replaces the current brush, so a gradient, hatch or texture brush is
        // discarded. It does not consult the mutable flag.
        setBrush(new SolidBrush(value));
    }

    /**
     * <p>Gets or sets the Brush that determines the attributes of this {@link Pen}.</p>
     *
     */
    public final Brush getBrush() {
        return brush;
    }

    public final void setBrush(Brush value) {
        brush = value;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public final float[] getCompoundArray() {
        return compoundArray;
    }

    public final void setCompoundArray(float[] value) {
        compoundArray = value;
    }

    /**
     * <p>Gets or sets the width of this {@link Pen}, in pixels.</p>
     *
     */
    public final float getWidth() {
        return width;
    }

    public final void setWidth(float value) {
        width = value;
    }

    public final int getStartCap() {
        return startCap;
    }

    public final void setStartCap(int value) {
        validateLineCap(value);
        startCap = value;
    }

    public final int getEndCap() {
        return endCap;
    }

    public final void setEndCap(int value) {
        validateLineCap(value);
        endCap = value;
    }

    public final int getLineJoin() {
        return lineJoin;
    }

    public final void setLineJoin(int value) {
        lineJoin = value;
    }

    public final float getMiterLimit() {
        return miterLimit;
    }

    public final void setMiterLimit(float value) {
        miterLimit = value;
    }

    public final int getAlignment() {
        return alignment;
    }

    public final void setAlignment(int value) {
        alignment = value;
    }

    /**
     * <p>Gets or sets the geometric transform that will be applied for all operations performed by the {@link Pen}.</p>
     *
     */
    public final Matrix getTransform() {
        return transform.deepClone();
    }

    public final void setTransform(Matrix value) {
        // The check runs before the matrix is touched, so an immutable pen keeps its transform.
        if (!isMutable()) {
            throw new ArgumentException("Can't change immutable objects.", "Pen");
        }

        transform = value.deepClone();
    }

    /**
     * <p>Gets or sets the custom cap style to use at the beginning of lines drawn with this {@link Pen}.</p>
     *
     */
    public final CustomLineCap getCustomStartCap() {
        return customStartCap;
    }

    public final void setCustomStartCap(CustomLineCap value) {
        customStartCap = value;
    }

    /**
     * <p>Gets or sets the custom cap style to use at the end of lines drawn with this {@link Pen}.</p>
     *
     */
    public final CustomLineCap getCustomEndCap() {
        return customEndCap;
    }

    public final void setCustomEndCap(CustomLineCap value) {
        customEndCap = value;
    }

    /**
     * <p>Gets or sets the cap style to use at the end of the dashes that make up dashed lines drawn with this {@link Pen}.</p>
     *
     */
    public final int getDashCap() {
        return dashCap;
    }

    public final void setDashCap(int value) {
        // Mutability is checked before the enum value. An immutable pen therefore reports the
        // immutability error even for an undefined cap.
        if (!isMutable()) {
            throw new ArgumentException("Can't change immutable objects.", "Pen");
        }

        if (!com.aspose.drawing.system.Enum.isDefined(TypeHelper.typeOf(DashCap.class), value)) {
            throw new InvalidEnumArgumentException("value", value, TypeHelper.typeOf(DashCap.class));
        }

        dashCap = value;
    }

    /**
     * <p>Gets or sets the distance from the start of a line to the beginning of a dash pattern.</p>
     *
     */
    public final float getDashOffset() {
        return dashOffset;
    }

    public final void setDashOffset(float value) {
        if (!isMutable()) {
            throw new ArgumentException("Can't change immutable objects.", "Pen");
        }

        dashOffset = value;
    }

    /**
     * <p>Gets or sets an array of values that specifies a dash pattern.</p>
     *
     */
    public final float[] getDashPattern() {
        // Array clone() gives the caller its own copy, so edits to it never reach the pen.
        return (float[]) dashPattern.clone();
    }

    public final void setDashPattern(float[] value) {
        if (!isMutable()) {
            throw new ArgumentException("Can't change immutable objects.", "Pen");
        }

        // A null or empty pattern is rejected before the stored pattern changes.
        if (value == null || value.length == 0) {
            throw new ArgumentException("Invalid dash pattern");
        }

        // A fresh array is filled entry by entry. For example, {2, 1} is stored as a copy with
        // style 5, while {2, 0} is rejected.
        float[] pattern = new float[value.length];
        for (int i = 0; i < value.length; i++) {
            // Any zero or negative entry rejects the whole pattern. The stored pattern is kept,
            // and dashStyle is not changed.
            if (value[i] <= 0) {
                throw new ArgumentException("Parameter is not valid");
            }
            pattern[i] = value[i];
        }
        dashPattern = pattern;
        // Style 5 is set only after every entry has passed the check.
        dashStyle = 5; // custom dash style
    }

    /**
     * <p>Gets or sets the style used for lines drawn with this {@link Pen}.</p>
     *
     */
    public final int getDashStyle() {
        return dashStyle;
    }

    public final void setDashStyle(int value) {
        if (!isMutable()) {
            throw new ArgumentException("Can't change immutable objects.", "Pen");
        }

        if (!com.aspose.drawing.system.Enum.isDefined(TypeHelper.typeOf(DashStyle.class), value)) {
            throw new InvalidEnumArgumentException("value", value, TypeHelper.typeOf(DashStyle.class));
        }

        // The style is stored first. applyDashStyle then derives the pattern from the same value,
        // so the two stay in step.
        dashStyle = (int) value;
        applyDashStyle(value);
    }

    public final int getPenType() {
        // Checks run in this order. Any brush that is none of these four types, including
        // SolidBrush, maps to 0.
        if (TypeHelper.isInstance(getBrush(), LinearGradientBrush.class))
            return 4; // linear gradient
        else if (TypeHelper.isInstance(getBrush(), TextureBrush.class))
            return 2; // texture fill
        else if (TypeHelper.isInstance(getBrush(), PathGradientBrush.class))
            return 3; // path gradient
        else if (TypeHelper.isInstance(getBrush(), HatchBrush.class))
            return 1; // hatch fill
        else
            return 0; // solid color
    }

    public final boolean isMutable() {
        return mutable;
    }

    /**
     * No check is made here. Setting false locks the checked setters, and setting true again
     * unlocks them.
     */
    public final void setMutable(boolean mutable) {
        this.mutable = mutable;
    }

    /**
     * Disposes this {@link Pen}; there is nothing to release.
     */
    @Override
    public final void dispose() {
    }

    /**
     * The clone shares the same brush object and the same dash array. Sharing the array holds only
     * while no code writes into a pattern array in place. Transform, compound array and custom
     * caps are not carried over, so the clone starts with their initial values.
     */
    public final Object deepClone() {
        Pen clone = new Pen(getBrush(), getWidth());

        // Fields are copied directly, bypassing the enum checks the setters would repeat.
        clone.startCap = startCap;
        clone.endCap = endCap;
        clone.setLineJoin(getLineJoin());
        clone.setMiterLimit(getMiterLimit());
        clone.setAlignment(getAlignment());

        clone.dashStyle = (int) dashStyle;
        clone.dashCap = (int) dashCap;
        clone.dashOffset = dashOffset;
        clone.dashPattern = dashPattern;
        return clone;
    }

    /**
     * <p>Sets the cap styles used to start and end lines that make up this {@link Pen} and
     * the dash cap style used at the beginning and end of dashes that make up a dashed line.</p>
     *
     *
     * @param startCap  A {@link LineCap} that represents the cap style to use at the
     *                  beginning of lines drawn with this Pen.
     * @param endCap    A {@link LineCap} that represents the cap style to use at the end of
     *                  lines drawn with this Pen.
     * @param dashCap A {@link DashCap} that represents the cap  style to use at the beginning
     *                  and end of dashes that make up dashed lines drawn with  this Pen.
     */
    public final void setLineCap(int startCap, int endCap, int dashCap) {
        // The start cap is stored before the end cap is checked. An invalid end cap therefore
        // leaves the new start cap in place.
        setStartCap(startCap);
        setEndCap(endCap);
        this.dashCap = (int) dashCap;
    }

    /**
     * <p>Multiplies the local geometry transform with a scaling matrix defined by the specified scaling values.</p>
     *
     *
     * @param sx The value to scale in the x-axis.
     * @param sy The value to scale in the y-axis.
     */
    public final void scaleTransform(float sx, float sy) {
        // The two-argument overload uses order 0, which is prepend.
        scaleTransform(sx, sy, 0);
    }

    /**
     * <p>Multiplies the local geometry transform with a scaling matrix defined by the specified scaling values in the specified order
     * (append or prepend).</p>
     *
     *
     * @param sx    The value to scale in the x-axis.
     * @param sy    The value to scale in the y-axis.
     * @param order A MatrixOrder value that specifies the order for appending the scaling matrix.
     */
    public final void scaleTransform(float sx, float sy, int order) {
        // Order 1 appends and 0 prepends. Any other value throws after the scaling matrix is
        // built, leaving the transform unchanged.
        Matrix scaling = new Matrix();
        scaling.scale(sx, sy);
        switch (order) {
            case 1: // append
                transform.getNativeMatrix().append(scaling.getNativeMatrix());
                break;
            case 0: // prepend
                transform.getNativeMatrix().prepend(scaling.getNativeMatrix());
                break;
            default:
                throw new ArgumentException("Parameter is not valid.");
        }
    }

    /**
     * <p> Multiplies the local geometry transform with a translation matrix defined by the specified translation values.</p>
     *
     *
     * @param dx The value of translation in the x-axis.
     * @param dy The value of translation in the y-axis.
     */
    public final void translateTransform(float dx, float dy) {
        // Defaults to order 0, which is prepend.
        translateTransform(dx, dy, 0);
    }

    /**
     * <p>Multiplies the local geometry transform with a translation matrix defined by the specified translation values in the specified order
     * (append or prepend).</p>
     *
     *
     * @param dx    The value of translation in the x-axis.
     * @param dy    The value of translation in the y-axis.
     * @param order A MatrixOrder that specifies the order for appending the translation matrix.
     */
    public final void translateTransform(float dx, float dy, int order) {
        // Same order rule as scaleTransform: 1 appends, 0 prepends, and any other value throws
        // without changing the transform.
        Matrix translate = new Matrix();
        translate.translate(dx, dy);
        switch (order) {
            case 1: // append
                transform.getNativeMatrix().append(translate.getNativeMatrix());
                break;
            case 0: // prepend
                transform.getNativeMatrix().prepend(translate.getNativeMatrix());
                break;
            default:
                throw new ArgumentException("Parameter is not valid.");
        }
    }

    /**
     * <p>Multiplies the local geometry transform with a rotation matrix defined by the specified angle.</p>
     *
     *
     * @param angle The angle of rotation.
     */
    public final void rotateTransform(float angle) {
        // Defaults to order 0, which is prepend.
        rotateTransform(angle, 0);
    }

    /**
     * <p>Multiplies the local geometry transform with a rotation matrix defined by the specified angle in the specified order (append or prepend).</p>
     *
     *
     * @param angle The angle of rotation.
     * @param order A MatrixOrder that specifies the order for appending the rotation matrix.
     */
    public final void rotateTransform(float angle, int order) {
        Matrix rotate = new Matrix();
        rotate.rotate(angle);
        switch (order) {
            case 1: // append
                transform.getNativeMatrix().append(rotate.getNativeMatrix());
                break;
            case 0: // prepend
                transform.getNativeMatrix().prepend(rotate.getNativeMatrix());
                break;
            default:
                throw new ArgumentException("Parameter is not valid.");
        }
    }

    /**
     * <p>Resets the geometry transform of this {@link Pen} to identity.</p>
     *
     */
    public final void resetTransform() {
        transform.reset();
    }

    /**
     * <p>Multiplies the local geometry transform of this {@link Pen} by the specified Matrix by prepending the specified Matrix.</p>
     *
     *
     * @param matrix The Matrix by which to multiply the local geometry transform.
     */
    public final void multiplyTransform(Matrix matrix) {
        // Defaults to order 0, which is prepend, as the method summary states.
        multiplyTransform(matrix, 0);
    }

    /**
     * <p> Multiplies the local geometry transform of this {@link Pen} by the specified Matrix in the specified order (append or prepend).</p>
     *
     *
     * @param matrix The Matrix by which to multiply the local geometry transform.
     * @param order  A MatrixOrder that specifies the order of the multiplication.
     */
    public final void multiplyTransform(Matrix matrix, int order) {
        // Order 1 appends and 0 prepends. Any other value throws and leaves the transform
        // unchanged.
        switch (order) {
            case 1: // append
                transform.getNativeMatrix().append(matrix.getNativeMatrix());
                break;
            case 0: // prepend
                transform.getNativeMatrix().prepend(matrix.getNativeMatrix());
                break;
            default:
                throw new ArgumentException("Parameter is not valid.");
        }
    }

    /**
     * Shared by the start and end cap setters. The mutability check comes first, then the LineCap
     * enum check.
     */
    private void validateLineCap(int lineCap) {
        if (!isMutable()) {
            throw new ArgumentException("Can't change immutable objects.", "Pen");
        }

        if (!com.aspose.drawing.system.Enum.isDefined(TypeHelper.typeOf(LineCap.class), lineCap)) {
            throw new InvalidEnumArgumentException("value", lineCap, TypeHelper.typeOf(LineCap.class));
        }
    }

    /**
     * Presets hold alternating dash and gap lengths. For example, style 1 is {3, 1}, style 3 is
     * {3, 1, 1, 1}, and style 4 repeats the 1, 1 pair twice.
     */
    private void applyDashStyle(int dashStyle)
    {
        switch (dashStyle) {
            case 0:
                // Style 0 goes back to the initial one-element array.
                dashPattern = new float[1];
                break;
            case 1:
                dashPattern = new float[2];
                dashPattern[0] = 3.0f;
                dashPattern[1] = 1.0f;
                break;
            case 2:
                dashPattern = new float[2];
                dashPattern[0] = 1.0f;
                dashPattern[1] = 1.0f;
                break;
            case 3:
                dashPattern = new float[4];
                dashPattern[0] = 3.0f;
                dashPattern[1] = 1.0f;
                dashPattern[2] = 1.0f;
                dashPattern[3] = 1.0f;
                break;
            case 4:
                dashPattern = new float[6];
                dashPattern[0] = 3.0f;
                dashPattern[1] = 1.0f;
                dashPattern[2] = 1.0f;
                dashPattern[3] = 1.0f;
                dashPattern[4] = 1.0f;
                dashPattern[5] = 1.0f;
                break;
            // Style 5 falls here and keeps the pattern set by setDashPattern, or the initial
            // one-element array.
            default:
                // in this case the dash pattern already exists and will be used
                break;
        }
    }
}
