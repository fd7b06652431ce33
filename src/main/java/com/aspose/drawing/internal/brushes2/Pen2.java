/*
 * Holds the settings for stroking a line: the brush, width, start and end caps, dash cap, line
 * join, miter limit, compound array and dash data, plus an integer kind. Dash style and dash
 * pattern are kept in step: setDashStyle picks a preset pattern for styles 0 to 4, while
 * setDashPattern stores a custom array and switches the style to 5. Every public constructor ends
 * in the brush-and-width constructor, which rejects a null brush; the color overloads first wrap
 * the color in a new PaintBrush. copy builds a field-by-field duplicate through the private
 * constructor.
 */
package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.uri.StringFormatter;

public class Pen2 {
    /**
     * Preset dash arrays chosen by setDashStyle; every pen that picks a preset holds a reference
     * to the same static array, so getDashPattern returns that shared array.
     */
    private static final float[] DASH = new float[]{3, 1};

    private static final float[] DASH_DOT = new float[]{3, 1, 1,
            1};

    private static final float[] DASH_DOT_DOT = new float[]{3, 1,
            1, 1, 1, 1};

    private static final float[] DOT = new float[]{1, 1};

    /**
     * Zero-length array used as the default for both compoundArray and dashPattern, and as the
     * pattern for dash style 0.
     */
    private static final float[] EMPTY = new float[]{};
    private int kind;

    public int getKind() {
        return kind;
    }

    public void setKind(int value) {
        kind = value;
    }

    private Brush2 brush;

    public Brush2 getBrush() {
        return brush;
    }

    public void setBrush(Brush2 value) {
        brush = value;
    }

    /**
     * Never null after construction: the field starts as EMPTY and the setter throws
     * ArgumentNullException on null.
     */
    private float[] compoundArray = Pen2.EMPTY;

    public float[] getCompoundArray() {
        return compoundArray;
    }

    public void setCompoundArray(float[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        compoundArray = value;
    }

    private int dashCap = 0;

    public int getDashCap() {
        return dashCap;
    }

    public void setDashCap(int value) {
        dashCap = value;
    }

    /**
     * dashOffset and dashScale have no initializer, so both start at 0 until set.
     */
    private float dashOffset;

    public float getDashOffset() {
        return dashOffset;
    }

    public void setDashOffset(float value) {
        dashOffset = value;
    }

    private float dashScale;

    public float getDashScale() {
        return dashScale;
    }

    public void setDashScale(float value) {
        dashScale = value;
    }

    private float[] dashPattern = Pen2.EMPTY;

    public float[] getDashPattern() {
        return dashPattern;
    }

    public void setDashPattern(float[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        dashPattern = value;
        // Marks the pen as using a custom pattern, so a later getDashStyle reports 5; the field is
        // written directly rather than through setDashStyle, whose case 5 would keep the stored
        // pattern anyway.
        dashStyle = 5;
    }

    private int dashStyle = 0;

    public int getDashStyle() {
        return dashStyle;
    }

    /**
     * Maps a style to its pattern: for example setDashStyle(3) makes getDashPattern return {3, 1,
     * 1, 1}, and setDashStyle(0) clears it to the empty array. Style 5 leaves whatever pattern is
     * already stored, and any value outside 0 to 5 throws ArgumentException.
     */
    public void setDashStyle(int value) {
        dashStyle = value;
        switch (value) {
            case 0:
                dashPattern = Pen2.EMPTY;
                break;
            case 1:
                dashPattern = Pen2.DASH;
                break;
            case 2:
                dashPattern = Pen2.DOT;
                break;
            case 3:
                dashPattern = Pen2.DASH_DOT;
                break;
            case 4:
                dashPattern = Pen2.DASH_DOT_DOT;
                break;
            case 5:
                break;
            default:
                throw new ArgumentException("Unknown dash style.");
        }
    }

    private int endCap = 0;

    public int getEndCap() {
        return endCap;
    }

    public void setEndCap(int value) {
        endCap = value;
    }

    private int lineJoin = 0;

    public int getLineJoin() {
        return lineJoin;
    }

    public void setLineJoin(int value) {
        lineJoin = value;
    }

    /**
     * Miter limit defaults to 10 and width to 1; neither setter checks its range.
     */
    private float miterLimit = 10;

    public float getMiterLimit() {
        return miterLimit;
    }

    public void setMiterLimit(float value) {
        miterLimit = value;
    }

    private int startCap = 0;

    public int getStartCap() {
        return startCap;
    }

    public void setStartCap(int value) {
        startCap = value;
    }

    private float width = 1;

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    /**
     * Initializes a new instance of the {@link Pen2} class.
     *
     * @param paint the paint
     */
    public Pen2(ArgbColor paint) {
        this(paint, 1);
    }

    /**
     * Initializes a new instance of the {@link Pen2} class.
     *
     * @param paint the paint
     * @param width the width
     */
    public Pen2(ArgbColor paint, float width) {
        this(new PaintBrush(paint), width);
    }

    public Pen2(ArgbColor paint, float width, int lineJoin) {
        this(new PaintBrush(paint), width);
        this.lineJoin = lineJoin;
    }

    /**
     * The parameter named caps becomes the end cap; both cap values are applied after the chained
     * constructor has set brush and width.
     */
    public Pen2(ArgbColor paint, float width, int startCap, int caps) {
        this(new PaintBrush(paint), width);
        this.startCap = startCap;
        endCap = caps;
    }

    public Pen2(ArgbColor paint, float width, int startCap, int caps, int lineJoin) {
        this(new PaintBrush(paint), width);
        this.startCap = startCap;
        endCap = caps;
        this.lineJoin = lineJoin;
    }

    /**
     * Initializes a new instance of the {@link Pen2} class.
     *
     * @param brush the brush
     */
    public Pen2(Brush2 brush) {
        this(brush, 1);
    }

    /**
     * Same as the four-argument color constructor but with an existing brush and the default width
     * of 1.
     */
    public Pen2(Brush2 brush, int startCap, int caps) {
        this(brush, 1);
        this.startCap = startCap;
        endCap = caps;

    }

    /**
     * Initializes a new instance of the {@link Pen2} class.
     *
     * @param brush the brush
     * @param width the width
     */
    public Pen2(Brush2 brush, float width) {
        // Every public constructor reaches this check, so a pen starts with a non-null brush; only
        // a later setBrush call can change that.
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }

        this.brush = brush;
        this.width = width;
    }

    /**
     * Initializes a new instance of the {@link Pen2} class.
     */
    private Pen2() {
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Formats as DrPen with the brush's string form and the width.
        return StringFormatter.format(
                "DrPen, Brush = \"{0}\", width = \"{1}\"", new Object[]{brush, Float.valueOf(width)});
    }

    /**
     * Returns a new pen with every field copied; the brush, compound array and dash pattern are
     * assigned by reference, so the copy shares those objects with this pen. The return type is
     * Object, so callers cast to Pen2.
     */
    public Object copy() {
        Pen2 pen = new Pen2();
        pen.kind = this.kind;
        pen.brush = this.brush;
        pen.compoundArray = this.compoundArray;
        pen.dashCap = this.dashCap;
        pen.dashOffset = this.dashOffset;
        pen.dashScale = this.dashScale;
        pen.dashPattern = this.dashPattern;
        pen.dashStyle = this.dashStyle;
        pen.endCap = this.endCap;
        pen.lineJoin = this.lineJoin;
        pen.miterLimit = this.miterLimit;
        pen.startCap = this.startCap;
        pen.width = this.width;
        return pen;
    }
}
