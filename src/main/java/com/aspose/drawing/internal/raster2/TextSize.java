package com.aspose.drawing.internal.raster2;

/**
 * The width and height of measured text, as FillStyle.measureText returns it.
 */
public final class TextSize {
    private final float width;
    private final float height;

    private TextSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The size of empty text.
     *
     * @return a zero size
     */
    public static TextSize empty() {
        return new TextSize(0, 0);
    }

    /**
     * A size of the given width and height.
     *
     * @param width the width
     * @param height the height
     * @return the size
     */
    public static TextSize of(float width, float height) {
        return new TextSize(width, height);
    }

    /**
     * @return the width
     */
    public float getWidth() {
        return width;
    }

    /**
     * @return the height
     */
    public float getHeight() {
        return height;
    }
}
