/*
 * Reads a gamma chunk as one signed 32-bit value, stored unchanged. The length is not checked;
 * readChunk moves to the chunk end afterwards.
 */
package com.aspose.drawing.internal.png2;

class GammaChunkReader extends ChunkReader {
    @Override
    public int getChunkType() {
        return 1732332865;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(com.aspose.drawing.internal.png.BigEndianStream s, int chunkLength) {
        com.aspose.drawing.internal.png.chunks.GammaChunk c = new com.aspose.drawing.internal.png.chunks.GammaChunk();
        c.setGamma(s.readInt32());
        return c;
    }
}
