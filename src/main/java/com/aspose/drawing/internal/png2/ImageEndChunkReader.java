/*
 * Handles the end-of-image chunk, a critical type that must carry no data. A nonzero length
 * throws; otherwise it returns an empty end chunk.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.errors.InvalidDataException;

class ImageEndChunkReader extends ChunkReader {
    @Override
    public int getChunkType() {
        return 1229278788;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(com.aspose.drawing.internal.png.BigEndianStream s, int chunkLength) {
        if (chunkLength != 0) {
            throw new InvalidDataException("Invalid end of image marker.");
        }
        return new com.aspose.drawing.internal.png.chunks.EndChunk();
    }
}
