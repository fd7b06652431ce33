/*
 * Recognises this chunk type but parses nothing, so readChunk returns null for it after skipping
 * the data.
 */
package com.aspose.drawing.internal.png2;

class SignificantBitsChunkReader extends ChunkReader {

    @Override
    public int getChunkType() {
        return 1933723988;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(com.aspose.drawing.internal.png.BigEndianStream s, int chunkLength) {
        return null;
    }
}
