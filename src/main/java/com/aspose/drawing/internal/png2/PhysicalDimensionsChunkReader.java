/*
 * Reads a physical dimensions chunk as two signed 32-bit pixels-per-unit values, X then Y,
 * followed by a one-byte unit specifier, nine bytes in all. The length is not checked.
 */
package com.aspose.drawing.internal.png2;

class PhysicalDimensionsChunkReader extends ChunkReader {
    @Override
    public int getChunkType() {
        return 1883789683;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(com.aspose.drawing.internal.png.BigEndianStream s, int chunkLength) {
        final com.aspose.drawing.internal.png.chunks.PhysicalDimensionsChunk c = new com.aspose.drawing.internal.png.chunks.PhysicalDimensionsChunk();
        c.setPixelsPerUnitX(s.readInt32());
        c.setPixelsPerUnitY(s.readInt32());
        c.setUnitSpecifier(s.readByte());
        return c;
    }
}
