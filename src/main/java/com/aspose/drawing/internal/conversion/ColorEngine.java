package com.aspose.drawing.internal.conversion;

/**
 * Converts one colour value, in place, by the data of an auxiliary profile tag.
 */
public interface ColorEngine {

    /**
     * @param value The channel values, each 0 to 1; changed in place.
     * @param data  The tag data that drives the conversion; null leaves the channels as they are
     *              but for clamping.
     */
    void convert(float[] value, float[] data);
}
