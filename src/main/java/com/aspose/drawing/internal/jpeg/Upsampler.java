package com.aspose.drawing.internal.jpeg;

import com.aspose.drawing.internal.buffers.ShortStreamCollection;

/**
 * Adjusts the decoded samples of one subsampled component against their neighbours; (x, y) is
 * the top-left sample of the cell to adjust.
 */
public interface Upsampler {
    void apply(ShortStreamCollection samples, int x, int y);
}
