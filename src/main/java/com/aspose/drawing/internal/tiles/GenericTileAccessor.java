/*
 * Gives TileAccessor a typed data field that each subclass fills in its constructor from the
 * raster's cache or pixels.
 */
package com.aspose.drawing.internal.tiles;

import com.aspose.drawing.internal.imaging2.RectangleInt;

public abstract class GenericTileAccessor<T> extends TileAccessor {

    protected T data;

    public GenericTileAccessor(RectangleInt bounds, short source, TiledRaster raster) {
        super(bounds, source, raster);
    }

}
