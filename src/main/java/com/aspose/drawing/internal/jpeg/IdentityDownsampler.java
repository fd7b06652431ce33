/*
 * Passes blocks through unchanged by returning the very array it receives.
 */
package com.aspose.drawing.internal.jpeg;

public class IdentityDownsampler implements Downsampler {
    @Override
    public short[][] downsample(short[][] block) {
        return block;
    }
}
