package com.aspose.drawing.drawing2d;

/**
 * Represents an adjustable arrow-shaped line cap.
 */
public final class AdjustableArrowCap extends CustomLineCap {
    /**
     * Initializes a new instance of the {@link AdjustableArrowCap} class with
     * the specified width and height values.
     * 
     * @param width
     *            A value specifying the width of this {@link AdjustableArrowCap}.
     * @param height
     *            A value specifying the height of this
     *            {@link AdjustableArrowCap}.
     */
    public AdjustableArrowCap(float width, float height) {
        // Arrow caps made with this overload are filled.
        this(width, height, true);
    }

    /**
     * Initializes a new instance of the {@link AdjustableArrowCap} class with
     * the specified width, height, and solid-fill values.
     * 
     * @param width
     *            A value specifying the width of this {@link AdjustableArrowCap}.
     * @param height
     *            A value specifying the height of this
     *            {@link AdjustableArrowCap}.
     * @param isFilled
     *            If this value is true, the {@link AdjustableArrowCap} is
     *            filled. If this value is false, the {@link AdjustableArrowCap}
     *            is not filled.
     */
    public AdjustableArrowCap(float width, float height, boolean isFilled) {
        // The implicit super() runs CustomLineCap(), so in strict mode this constructor throws
        // NotImplementedException before these setters run.
        setWidth(width);
        setHeight(height);
        setFilled(isFilled);
    }

    /**
     * Gets or sets the height of the arrow cap.
     */
    public float getHeight() {
        return height;
    }

    /**
     * No range check is made here. Width, height, inset and filled are stored exactly as given.
     */
    public void setHeight(float value) {
        height = value;
    }

    /**
     * Gets or sets the width of the arrow cap.
     */
    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    /**
     * Gets or sets the value that specifies the amount, in percent, to shift
     * the filled region of the arrow cap inward from the base of the arrow cap.
     * Default value is 0.
     */
    public float getMiddleInset() {
        return middleInset;
    }

    public void setMiddleInset(float value) {
        middleInset = value;
    }

    /**
     * Gets or sets a value indicating whether this {@link AdjustableArrowCap}
     * is filled. If this value is true, the {@link AdjustableArrowCap} is
     * filled; otherwise, it is not filled.
     */
    public boolean getFilled() {
        return filled;
    }

    public void setFilled(boolean value) {
        filled = value;
    }

    private float height;

    private float width;

    /**
     * No constructor sets this field, so it starts at 0, the documented default.
     */
    private float middleInset;

    private boolean filled;
}
