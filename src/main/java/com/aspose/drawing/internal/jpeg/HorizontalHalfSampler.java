package com.aspose.drawing.internal.jpeg;

/**
 * For a component with half the horizontal sampling, at least two samples wide: each output
 * sample is three quarters of the nearer input sample and one quarter of the farther one (the
 * triangle filter), the edge samples copied. The samples of a row stand at its start.
 */
public class HorizontalHalfSampler implements ComponentSampler {
    @Override
    public byte[] apply(byte[] samples, int width, int height) {
        byte[] result = new byte[width * height];
        int count = (width + 1) >> 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 0; x < width; x++) {
                int i = x >> 1;
                int near = samples[row + i] & 0xFF;
                // Even outputs lean to the left neighbour, odd ones to the right one.
                int far = (x & 1) == 0 ? samples[row + Math.max(i - 1, 0)] & 0xFF : samples[row + Math.min(i + 1, count - 1)] & 0xFF;
                result[row + x] = (byte) ((near * 3 + far + ((x & 1) == 0 ? 1 : 2)) >> 2);
            }
        }

        return result;
    }
}
