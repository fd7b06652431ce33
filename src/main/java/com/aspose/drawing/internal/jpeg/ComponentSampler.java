package com.aspose.drawing.internal.jpeg;

/**
 * Brings the decoded samples of one component to the full resolution of the frame.
 */
public interface ComponentSampler {
    /**
     * @param samples the component's plane, rows of width bytes
     * @param width   the row length of the plane in bytes
     * @param height  the number of rows
     * @return the plane at full resolution, which may be samples itself
     */
    byte[] apply(byte[] samples, int width, int height);
}
