/*
 * Reads a histogram chunk as an array of unsigned 16-bit frequencies.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.png.BigEndianStream;

class HistogramChunkReader extends ChunkReader {
    @Override
    public int getChunkType() {
        return 1749635924;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(BigEndianStream s, int chunkLength) {
        final com.aspose.drawing.internal.png.chunks.HistogramChunk c = new com.aspose.drawing.internal.png.chunks.HistogramChunk();
        // Makes one entry per two bytes, rounding down. A 7-byte chunk gives 3 entries, and
        // readChunk skips the last byte.
        final int[] frequencies = new int[chunkLength / 2];
        c.setFrequencies(frequencies);
        for (int i = 0; i < frequencies.length; i++) {
            frequencies[i] = s.readUInt16();
        }
        return c;
    }   
}
