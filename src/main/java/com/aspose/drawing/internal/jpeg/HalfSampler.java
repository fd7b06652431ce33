package com.aspose.drawing.internal.jpeg;

import com.aspose.drawing.internal.jpeg2.ComponentInfo;

/**
 * For a component with half the sampling on both axes, at least two samples wide: the triangle
 * filter on both axes, each output weighted 9:3:3:1 over the four nearest input samples. The
 * samples stand in the top-left part of the plane, rows of the plane's width.
 */
public class HalfSampler implements ComponentSampler {
    private final ComponentInfo component;

    public HalfSampler(ComponentInfo component) {
        this.component = component;
    }

    @Override
    public byte[] apply(byte[] samples, int width, int height) {
        byte[] result = new byte[width * height];
        // The component's own width in samples, as the scan set it up.
        int count = Math.min(this.component.getRestartInterval(), (width + 1) >> 1);
        int rows = (height + 1) >> 1;
        for (int y = 0; y < height; y++) {
            int j = y >> 1;
            int near = j * width;
            int far = ((y & 1) == 0 ? Math.max(j - 1, 0) : Math.min(j + 1, rows - 1)) * width;
            for (int x = 0; x < width; x++) {
                int i = Math.min(x >> 1, count - 1);
                int other = (x & 1) == 0 ? Math.max(i - 1, 0) : Math.min(i + 1, count - 1);
                int nearSum = (samples[near + i] & 0xFF) * 3 + (samples[far + i] & 0xFF);
                int farSum = (samples[near + other] & 0xFF) * 3 + (samples[far + other] & 0xFF);
                result[y * width + x] = (byte) ((nearSum * 3 + farSum + ((x & 1) == 0 ? 8 : 7)) >> 4);
            }
        }

        return result;
    }
}
