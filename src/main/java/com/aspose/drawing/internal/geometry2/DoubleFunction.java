package com.aspose.drawing.internal.geometry2;

/**
 * getValue takes no input, while apply maps one double to another.
 */
interface DoubleFunction
{
    /**
     * Gets the value.
     *
     * @return The value.
     */
    double getValue();

    /**
     * Applies the function to a value.
     *
     * @param value the input value.
     * @return The result.
     */
    double apply(double value);
}
