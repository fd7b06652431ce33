package com.aspose.drawing.internal.jpeg;

/**
 * For a component with half the horizontal sampling: each sample is repeated over the two
 * columns that it covers. The samples of a row stand at its start.
 */
public class HorizontalHalfIntervalSampler implements ComponentSampler {
    @Override
    public byte[] apply(byte[] samples, int width, int height) {
        byte[] result = new byte[width * height];
        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 0; x < width; x++) {
                result[row + x] = samples[row + (x >> 1)];
            }
        }

        return result;
    }
}
