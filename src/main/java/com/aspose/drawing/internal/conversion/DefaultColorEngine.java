package com.aspose.drawing.internal.conversion;

/**
 * The engine of the profile pipelines: each channel is scaled by the matching factor of the data
 * (the last factor serves the channels beyond it), then clamped to 0 to 1.
 */
public class DefaultColorEngine implements ColorEngine {

    @Override
    public void convert(float[] value, float[] data) {
        for (int i = 0; i < value.length; i++) {
            float v = value[i];
            if (data != null && data.length > 0) {
                v *= data[Math.min(i, data.length - 1)];
            }
            value[i] = v < 0f ? 0f : (v > 1f ? 1f : v);
        }
    }
}
