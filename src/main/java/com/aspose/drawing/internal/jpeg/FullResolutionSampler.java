package com.aspose.drawing.internal.jpeg;

/**
 * For a component sampled at the frame's full resolution: the plane is returned as it is.
 */
public class FullResolutionSampler implements ComponentSampler {
    @Override
    public byte[] apply(byte[] samples, int width, int height) {
        return samples;
    }
}
