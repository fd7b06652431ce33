package com.aspose.drawing.internal.jpeg;

import com.aspose.drawing.internal.jpeg2.ComponentInfo;

/**
 * For a component whose sampling factors divide the frame's largest ones: each sample is
 * repeated over the cell that it covers. The samples stand in the top-left part of the plane.
 */
public class ScaledSampler implements ComponentSampler {
    private final int scaleX;
    private final int scaleY;

    public ScaledSampler(ComponentInfo component, int maxHorizontalSampling, int maxVerticalSampling) {
        this.scaleX = maxHorizontalSampling / (component.getHorizontalSampling() & 0xFF);
        this.scaleY = maxVerticalSampling / (component.getVerticalSampling() & 0xFF);
    }

    @Override
    public byte[] apply(byte[] samples, int width, int height) {
        if (this.scaleX == 1 && this.scaleY == 1) {
            return samples;
        }

        byte[] result = new byte[width * height];
        for (int y = 0; y < height; y++) {
            int source = (y / this.scaleY) * width;
            int row = y * width;
            for (int x = 0; x < width; x++) {
                result[row + x] = samples[source + x / this.scaleX];
            }
        }

        return result;
    }
}
