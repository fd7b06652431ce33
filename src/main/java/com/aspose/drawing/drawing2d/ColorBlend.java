package com.aspose.drawing.drawing2d;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 * Defines arrays of colors and positions used for interpolating color blending
 * in a multicolor gradient.
 */
public final class ColorBlend {
    /**
     * Initializes a new instance of the {@link ColorBlend} class, containing
     * one color and one position.
     */
    public ColorBlend() {
        // Both arrays start with one element, so colors and positions line up by index.
        colors = (Color[]) SystemArray.toJavaArray(SystemArray.createArray(TypeHelper.arrayElementType(Color.class), 1));
        positions = new float[1];
    }

    /**
     * Initializes a new instance of the {@link ColorBlend} class, containing
     * the specified number of elements (colors and positions).
     * 
     * @param count
     *            The number of blend factors contained in this
     *            {@link ColorBlend} object.
     */
    public ColorBlend(int count) {
        // colors and positions are created with the same length, so index i pairs a color with its
        // position.
        colors = (Color[]) SystemArray.toJavaArray(SystemArray.createArray(TypeHelper.arrayElementType(Color.class), count));
        positions = new float[count];
    }

    /**
     * Gets or sets an array of colors that represents the colors to use at
     * corresponding positions along a gradient.
     */
    public Color[] getColors() {
        // Returns the stored array itself, so changes the caller makes to it change this blend.
        return colors;
    }

    /**
     * The setters store the given arrays and do not keep the two lengths equal.
     */
    public void setColors(Color[] value) {
        colors = value;
    }

    /**
     * Gets or sets an array of values that specify percentages of distances
     * along the gradient line.
     */
    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] value) {
        positions = value;
    }

    private Color[] colors;

    private float[] positions;
}
