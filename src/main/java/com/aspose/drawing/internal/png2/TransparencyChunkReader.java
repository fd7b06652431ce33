/*
 * Copies a transparency chunk's data bytes unchanged into an array of chunkLength bytes, without
 * interpreting them.
 */
package com.aspose.drawing.internal.png2;

class TransparencyChunkReader extends ChunkReader {

    @Override
    public int getChunkType() {
        return 1951551059;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(com.aspose.drawing.internal.png.BigEndianStream s, int chunkLength) {
        com.aspose.drawing.internal.png.chunks.TransparencyChunk c = new com.aspose.drawing.internal.png.chunks.TransparencyChunk();
        c.setData(new byte[chunkLength]);
        s.read(c.getData(), 0, c.getData().length);
        return c;
    }
}
