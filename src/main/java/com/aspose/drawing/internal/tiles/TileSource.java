package com.aspose.drawing.internal.tiles;

/**
 * Short codes telling where a tile's data can be read from. The negative value marks a tile with
 * no data available.
 */
public final class TileSource extends com.aspose.drawing.system.Enum {
    /**
     * The requested tile is not backed by data from either pixels or
     * existing buffer.
     **/
    public static final short MISSES_DATA = -1;
    /**
     * A read or write operation can be performed using buffered data.
     **/
    public static final short BUFFER = 0;
    /**
     * A read or write operation can be performed using active pixel data.
     **/
    public static final short PIXELS = 1;

    static {
        // Registers the names with the Enum base so these short values can be mapped to and from
        // names.
        register(new TileSourceConstants());
    }

    private TileSource() {
    }

    private static final class TileSourceConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        TileSourceConstants() {
            super(TileSource.class, Short.class);
            addConstant("MissesData", (long) MISSES_DATA);
            addConstant("Buffer", (long) BUFFER);
            addConstant("Pixels", (long) PIXELS);
        }
    }
}
