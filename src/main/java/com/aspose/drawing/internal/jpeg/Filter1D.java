package com.aspose.drawing.internal.jpeg;

/**
 * Downsamples a block area of samples in place: len samples from offset, rows of stride samples.
 */
public interface Filter1D {
    void filter(short[] data, int offset, int len, int stride);
}
