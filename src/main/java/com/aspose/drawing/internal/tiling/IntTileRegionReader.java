/*
 * Copies a rectangular region of int pixels out of a tiled image, requesting each overlapping
 * tile's piece from an IntTileSource and writing it through a PixelWriter. Tile rows are visited
 * in order and tiles are numbered row-major. A region spanning several tile columns is assembled
 * per tile row in an IntPixelLoader, which is written once. A region within one column is written
 * piece by piece.
 */
package com.aspose.drawing.internal.tiling;

import com.aspose.drawing.internal.geometry2.IntPixelLoader;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class IntTileRegionReader {
    private final int tileWidth;

    private final int tileHeight;

    private final PixelWriter allocator;

    private final int width;

    public IntTileRegionReader(int width, int tileWidth, int tileHeight, PixelWriter allocator) {
        this.width = width;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.allocator = allocator;
    }

    public void readTiles(RectangleInt region, IntTileSource tileSource) {
        // Ceiling division, so a partial last tile column is counted; a width of 1000 with
        // 256-wide tiles gives 4.
        int tilesPerRow = (width + tileWidth - 1) / tileWidth;
        int firstTileRow = region.getTop() / tileHeight;
        int lastTileRow = (region.getTop() + region.getHeight() - 1) / tileHeight;
        int firstTileCol = region.getLeft() / tileWidth;
        // Inclusive indices. Example: left 300 and width 400 with 256-wide tiles cover columns 1
        // to 2.
        int lastTileCol = (region.getLeft() + region.getWidth() - 1) / tileWidth;

        {

            for (int i = firstTileRow; i <= lastTileRow; i++) {
                int baseTileY = i * tileHeight;
                int targetY = baseTileY;
                // The first tile row starts at the region's offset inside the tile; later rows
                // start at 0.
                int tileY = i == firstTileRow ? (region.getTop() % tileHeight) : 0;
                // Non-last rows run to the tile's end; the last stops at the region bottom.
                int tileHeightAtOffset = i == lastTileRow ? (region.getBottom() - baseTileY - tileY) : (tileHeight - tileY);
                if (lastTileCol > firstTileCol) {
                    // Image-space band for this tile row at the full region width.
                    RectangleInt dstBoundsForRow = new RectangleInt(region.getLeft(), targetY + tileY, region.getWidth(), tileHeightAtOffset);
                    IntPixelLoader loader = new IntPixelLoader(dstBoundsForRow);
                    {

                        for (int j = firstTileCol; j <= lastTileCol; j++) {
                            int baseTileX = j * tileWidth;
                            int targetX = baseTileX;
                            int tileX = j == firstTileCol ? (region.getLeft() % tileWidth) : 0;
                            // Example from above: column 1 gives width 212 from tileX 44, and
                            // column 2 gives width 188 from 0.
                            int tileWidthAtOffset = j == lastTileCol ? (region.getRight() - baseTileX - tileX) : (tileWidth - tileX);
                            // Row-major index; row 1, column 2 with 4 tiles per row gives 6.
                            var tileId = i * tilesPerRow + j;
                            // calculate tileID by row and column
                            var tileSourceBounds = new RectangleInt(tileX, tileY, tileWidthAtOffset, tileHeightAtOffset);
                            int[] tileData = tileSource.fetchIntTile(tileId, j, i, tileSourceBounds);
                            // Null tiles are skipped, so nothing is copied for them.
                            if (tileData != null) {
                                // Converts the tile-local bounds to image coordinates before
                                // copying.
                                tileSourceBounds.offset(targetX, targetY);
                                loader.copyIntPixels(tileSourceBounds, tileData, tileSourceBounds.getLocation(), new IntPoint(tileSourceBounds.getRight(), tileSourceBounds.getBottom()));
                            }
                        }
                    }

                    // Written only when the loader holds pixels.
                    if (loader.getPixels() != null) {
                        allocator.write(dstBoundsForRow, loader.getPixels(), dstBoundsForRow.getLocation(), new IntPoint(dstBoundsForRow.getRight(), dstBoundsForRow.getBottom()));
                    }
                } else if (lastTileCol == firstTileCol) {
                    int baseTileX = firstTileCol * tileWidth;
                    int targetX = baseTileX;
                    int tileX = region.getLeft() % tileWidth;
                    int tileWidthAtOffset = region.getRight() - baseTileX - tileX;
                    var tileId = i * tilesPerRow + firstTileCol;
                    // calculate tileID by row and column
                    var tileSourceBounds = new RectangleInt(tileX, tileY, tileWidthAtOffset, tileHeightAtOffset);
                    int[] tileData = tileSource.fetchIntTile(tileId, firstTileCol, i, tileSourceBounds);
                    if (tileData != null) {
                        tileSourceBounds.offset(targetX, targetY);
                        allocator.write(tileSourceBounds, tileData, tileSourceBounds.getLocation(), new IntPoint(tileSourceBounds.getRight(), tileSourceBounds.getBottom()));
                    }
                }
            }
        }
    }
}
