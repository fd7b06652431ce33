/*
 * Callback supplying one tile's bytes for a requested tile-local region.
 */
package com.aspose.drawing.internal.tiling;

import com.aspose.drawing.internal.imaging2.RectangleInt;

public interface ByteTileSource {
    byte[] fetchByteTile(int tileIndex, int column, int row, RectangleInt requestedRegion);
}
