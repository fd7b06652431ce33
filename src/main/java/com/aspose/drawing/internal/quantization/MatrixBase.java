package com.aspose.drawing.internal.quantization;

/**
 * Base of the integer rate and distortion matrices of the quantization table optimizer: one row
 * per coefficient position of a block, one column per quantization step.
 */
public abstract class MatrixBase
{
    /**
     * @return the rows of the matrix
     */
    public abstract int[][] getValues();
}
