package com.aspose.drawing.drawing2d;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;

/**
 * Defines a rectangular brush with a hatch style, a foreground color, and a background color.
 */
public final class HatchBrush extends Brush {
    private final int hatchStyle;
    private final Color foregroundColor;
    private final Color backgroundColor;

    /**
     * Initializes a new instance of the {@link HatchBrush} class with the specified
     * {@link HatchStyle} and foreground color; the background is black.
     *
     * @param hatchStyle
     *            One of the {@link HatchStyle} values that represents the pattern drawn.
     * @param foreColor
     *            The color of the lines drawn by this brush.
     */
    public HatchBrush(int hatchStyle, Color foreColor) {
        this(hatchStyle, foreColor, Color.getBlack());
    }

    /**
     * Initializes a new instance of the {@link HatchBrush} class with the specified
     * {@link HatchStyle}, foreground color, and background color.
     *
     * @param hatchStyle
     *            One of the {@link HatchStyle} values that represents the pattern drawn.
     * @param foreColor
     *            The color of the lines drawn by this brush.
     * @param backColor
     *            The color of the spaces between the lines.
     */
    public HatchBrush(int hatchStyle, Color foreColor, Color backColor) {
        this.hatchStyle = hatchStyle;
        this.foregroundColor = foreColor.Clone();
        this.backgroundColor = backColor.Clone();
    }

    /**
     * Gets the hatch style of this {@link HatchBrush} object.
     */
    public int getHatchStyle() {
        return hatchStyle;
    }

    /**
     * Gets the color of hatch lines drawn by this {@link HatchBrush} object.
     */
    public Color getForegroundColor() {
        return foregroundColor.Clone();
    }

    /**
     * Gets the color of spaces between the hatch lines drawn by this {@link HatchBrush} object.
     */
    public Color getBackgroundColor() {
        return backgroundColor.Clone();
    }

    /**
     * Creates an exact copy of this {@link HatchBrush} object.
     */
    @Override
    public Object deepClone() {
        return new HatchBrush(hatchStyle, foregroundColor, backgroundColor);
    }
}
