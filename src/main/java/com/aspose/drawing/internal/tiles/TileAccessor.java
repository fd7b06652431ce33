/*
 * Holds the geometry shared by typed tile readers. The constructor fixes the tile's region,
 * whether it fills a whole tile, and the start offset of the region within the source rows.
 * Subclasses combine that offset with a row and a column to locate each element.
 */
package com.aspose.drawing.internal.tiles;

import com.aspose.drawing.internal.imaging2.RectangleInt;

import java.lang.reflect.Array;

public abstract class TileAccessor {
    protected final boolean isFullTile;
    protected final int baseOffset;
    private final RectangleInt bounds = new RectangleInt();
    protected final int tileWidth;
    protected final int samplesPerPixel;
    protected final int regionWidth;
    protected final int regionHeight;

    protected int rowIndex = 0;
    protected int columnIndex = 0;
    protected int elementOffset = 0;

    public TileAccessor(RectangleInt bounds, short source, TiledRaster raster) {
        bounds.copyTo(this.bounds);

        regionWidth = bounds.getWidth();
        regionHeight = bounds.getHeight();
        isFullTile = bounds.getWidth() == raster.getTileWidth() && bounds.getHeight() == raster.getTileHeight();
        tileWidth = raster.getTileWidth();
        samplesPerPixel = raster.getWidth();

        int sourceTop = raster.getRectFor(source).getTop();
        // Example: source rows starting at 32, bounds top 40 and left 64, and raster width 200
        // give (40 - 32) * 200 + 64 = 1664.
        baseOffset = (bounds.getTop() - sourceTop) * raster.getWidth() + bounds.getLeft();
    }

    public abstract int getElementSize();

    public abstract java.lang.Class<?> getElementType();


    public final RectangleInt getBounds() {
        return bounds;
    }


    public final void readAll(Object buffer) {
        readInto(0, buffer, 0, Array.getLength(buffer));
    }

    public abstract void readInto(int startIndex, Object buffer, int offset, int length);
}
