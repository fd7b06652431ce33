package com.aspose.drawing.internal.jpeg;

/**
 * Reduces a square block of samples, row by row, to a smaller block.
 */
public interface Downsampler {
    short[][] downsample(short[][] block);
}
