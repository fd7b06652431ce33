package com.aspose.drawing.drawing2d;

/**
 * Defines a blend pattern for a {@link LinearGradientBrush} object.
 */
public final class Blend {
    /**
     * Initializes a new instance of the {@link Blend} class that contains one
     * factor.
     */
    public Blend() {
        // Both arrays start with a single element, which is 0.
        factors = new float[1];
        positions = new float[1];
    }

    /**
     * Initializes a new instance of the {@link Blend} class with the specified
     * number of factors.
     * 
     * @param count
     *            The number of blend factors contained in this {@link Blend}
     *            object.
     */
    public Blend(int count) {
        // A negative count throws NegativeArraySizeException when the array is created.
        factors = new float[count];
        positions = new float[count];
    }

    /**
     * Gets or sets an array of blend factors for the gradient.
     */
    public float[] getFactors() {
        return factors;
    }

    /**
     * The array itself is stored. Its length is not checked against positions, and later edits to
     * it change this blend.
     */
    public void setFactors(float[] value) {
        factors = value;
    }

    /**
     * Gets or sets an array of blend positions for the gradient.
     */
    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] value) {
        positions = value;
    }

    private float[] factors;

    private float[] positions;
}
