/*
 * Callback supplying one tile's int pixels for a requested region.
 */
package com.aspose.drawing.internal.tiling;

import com.aspose.drawing.internal.imaging2.RectangleInt;

public interface IntTileSource {
    int[] fetchIntTile(int tileIndex, int column, int row, RectangleInt requestedRegion);
}
