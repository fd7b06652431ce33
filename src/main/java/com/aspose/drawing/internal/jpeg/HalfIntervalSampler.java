package com.aspose.drawing.internal.jpeg;

/**
 * For a component with half the sampling on both axes: each sample is repeated over the 2 x 2
 * cell that it covers. The samples stand in the top-left part of the plane.
 */
public class HalfIntervalSampler implements ComponentSampler {
    @Override
    public byte[] apply(byte[] samples, int width, int height) {
        byte[] result = new byte[width * height];
        for (int y = 0; y < height; y++) {
            int source = (y >> 1) * width;
            int row = y * width;
            for (int x = 0; x < width; x++) {
                result[row + x] = samples[source + (x >> 1)];
            }
        }

        return result;
    }
}
