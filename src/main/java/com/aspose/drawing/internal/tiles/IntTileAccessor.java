/*
 * Reads the int samples of one tile, taking them from the raster's int cache when the tile comes
 * from the buffer and from the raster's int pixel array otherwise.
 */
package com.aspose.drawing.internal.tiles;

import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;

public class IntTileAccessor extends GenericTileAccessor<IntStreamCollection> {
    public IntTileAccessor(RectangleInt bounds, short source, TiledRaster raster) {
        super(bounds, source, raster);

        if (source == TileSource.BUFFER) {
            data = raster.getIntCache();
        } else {
            data = new IntArrayWrapper(raster.getInts());
        }
    }

    @Override
    public int getElementSize() {
        return 4;
    }

    @Override
    public Class<?> getElementType() {
        return int.class;
    }

    /**
     * The index runs over the tile row by row, tileWidth per row; positions past the region's
     * width or height, as in clipped edge tiles, read as 0. Example: tileWidth 64 and index 130
     * give row 2, column 2 and offset baseOffset + 2 * samplesPerPixel + 2.
     */
    public final int readInt(int index) {
        rowIndex = (int) (index / tileWidth);
        columnIndex = (int) (index % tileWidth);

        if (isFullTile || columnIndex < regionWidth && rowIndex < regionHeight) {
            elementOffset = baseOffset + rowIndex * samplesPerPixel + columnIndex;
            return data.getAt(elementOffset);
        }

        return 0;
    }

    public final void readInts(int[] buffer) {
        readIntRange(0, buffer, 0, buffer.length);
    }

    public final void readIntRange(int startIndex, int[] buffer, int offset, int length) {
        for (int i = 0; i < length; i++) {
            buffer[offset + i] = readInt(startIndex + i);
        }
    }

    @Override
    public void readInto(int startIndex, Object buffer, int offset, int length) {
        readIntRange(startIndex, (int[]) buffer, offset, length);
    }
}
