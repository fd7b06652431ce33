package com.aspose.drawing.internal.conversion;

/**
 * A stage of a colour pipeline.
 */
public interface ColorConverter {

    void convert(float[] value, float[] data);
}
