/*
 * Reads a chromaticity chunk as four integer points, in the order white point, red, green, blue.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.imaging2.IntPoint;

class ChromaticityChunkReader extends ChunkReader
{
    @Override
    public int getChunkType() {
        return 1665684045;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(com.aspose.drawing.internal.png.BigEndianStream s, int chunkLength) {
        final com.aspose.drawing.internal.png.chunks.ChromaticityChunk c = new com.aspose.drawing.internal.png.chunks.ChromaticityChunk();
        // Each point takes two 32-bit reads, x before y. The chunk length is not checked;
        // readChunk moves to the chunk end afterwards.
        c.copyWhitePointTo(new IntPoint(s.readInt32(), s.readInt32()));
        c.copyRedTo(new IntPoint(s.readInt32(), s.readInt32()));
        c.copyGreenTo(new IntPoint(s.readInt32(), s.readInt32()));
        c.copyBlueTo(new IntPoint(s.readInt32(), s.readInt32()));
        return c;
    }
}
