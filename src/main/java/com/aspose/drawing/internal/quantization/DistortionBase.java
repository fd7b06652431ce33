package com.aspose.drawing.internal.quantization;

/**
 * A quantity of the quantization table optimizer measured in bits of information.
 */
public abstract class DistortionBase
{
    /**
     * @return the entropy in bits
     */
    public abstract double entropy();
}
