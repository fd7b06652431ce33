package com.aspose.drawing.internal.cff;

/**
 * The placement of one component of a composite glyph: the 2x2 scale matrix and the offset, as
 * the glyf table stores them. A new transform places the component unscaled at the origin.
 */
public class ComponentTransform {
    private byte xScale = 1;
    private byte scale01;
    private byte scale10;
    private byte yScale = 1;
    private byte xOffset;
    private byte yOffset;

    /**
     * @return The horizontal scale.
     */
    public final byte getXScale() {
        return xScale;
    }

    /**
     * @return The matrix entry that scales x into y.
     */
    public final byte getScale01() {
        return scale01;
    }

    /**
     * @return The matrix entry that scales y into x.
     */
    public final byte getScale10() {
        return scale10;
    }

    /**
     * @return The vertical scale.
     */
    public final byte getYScale() {
        return yScale;
    }

    /**
     * @return The horizontal offset.
     */
    public final byte getXOffset() {
        return xOffset;
    }

    /**
     * @return The vertical offset.
     */
    public final byte getYOffset() {
        return yOffset;
    }
}
