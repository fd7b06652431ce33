package com.aspose.drawing.internal.jpeg;

import com.aspose.drawing.internal.buffers.ShortStreamCollection;

/**
 * Copies the sample at (x, y) of one subsampled component over the cell that it covers at full
 * resolution.
 */
public interface Replicator {
    void apply(ShortStreamCollection samples, int x, int y);
}
