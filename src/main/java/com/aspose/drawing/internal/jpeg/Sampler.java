package com.aspose.drawing.internal.jpeg;

import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.FrameHeader2;

/**
 * Picks, for each component of a scan, the filter that brings its full-resolution samples down
 * to the component's own sampling; for a component sampled at full resolution, one that changes
 * nothing.
 */
public class Sampler {
    private final Filter1D[] filters;

    /**
     * @param componentIds the frame component index of each scan component
     * @param frame        the frame header with the sampling factors
     */
    public Sampler(int[] componentIds, FrameHeader2 frame) {
        ComponentInfo[] components = frame.getComponents();
        int maxH = 1;
        int maxV = 1;
        for (ComponentInfo c : components) {
            maxH = Math.max(maxH, c.getHorizontalSampling() & 0xFF);
            maxV = Math.max(maxV, c.getVerticalSampling() & 0xFF);
        }

        this.filters = new Filter1D[componentIds.length];
        for (int i = 0; i < componentIds.length; i++) {
            ComponentInfo c = components[componentIds[i]];
            // Only the 2 x 2 reduction has a filter; its averages are rounded with the
            // alternating bias.
            if ((c.getHorizontalSampling() & 0xFF) * 2 == maxH && (c.getVerticalSampling() & 0xFF) * 2 == maxV) {
                this.filters[i] = new RoundingFilter1D();
            } else if ((c.getHorizontalSampling() & 0xFF) == maxH && (c.getVerticalSampling() & 0xFF) == maxV) {
                // A full-resolution component of a subsampled frame keeps its samples as they are.
                this.filters[i] = (data, offset, len, stride) -> { };
            }
        }
    }

    public Filter1D getFilter(int componentIndex) {
        return this.filters[componentIndex];
    }
}
