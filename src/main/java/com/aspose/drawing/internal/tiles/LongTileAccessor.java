/*
 * Reads the long samples of one tile the same way as the int accessor, backed by the raster's long
 * cache for buffered tiles or by a LongFlatArray over the raster's long pixels.
 */
package com.aspose.drawing.internal.tiles;

import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.internal.flatarray.LongFlatArray;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class LongTileAccessor extends GenericTileAccessor<LongStreamCollection> {
    public LongTileAccessor(RectangleInt bounds, short source, TiledRaster raster) {
        super(bounds, source, raster);

        if (source == TileSource.BUFFER) {
            data = raster.getLongCache();
        } else {
            data = new LongFlatArray(raster.getLongs());
        }
    }

    public int getElementSize() {
        return 8;
    }

    public Class<?> getElementType() {
        return long.class;
    }

    /**
     * Returns 0 for positions outside the region of a partial tile; inside it, the element sits at
     * baseOffset plus row times samplesPerPixel plus column.
     */
    public final long readLong(int index) {
        rowIndex = (int) (index / tileWidth);
        columnIndex = (int) (index % tileWidth);

        if (isFullTile || columnIndex < regionWidth && rowIndex < regionHeight) {
            elementOffset = baseOffset + rowIndex * samplesPerPixel + columnIndex;
            return data.getAt(elementOffset);
        }

        return 0;


    }

    /**
     * Fills length slots, starting at buffer[offset], from consecutive tile indexes.
     */
    public final void readLongRange(int startIndex, long[] buffer, int offset, int length) {
        for (int i = 0; i < length; i++) {
            buffer[offset + i] = readLong(startIndex + i);
        }
    }


    public void readInto(int startIndex, Object buffer, int offset, int length) {
        readLongRange(startIndex, (long[]) buffer, offset, length);
    }
}
