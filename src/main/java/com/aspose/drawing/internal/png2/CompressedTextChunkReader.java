/*
 * Recognises compressed text chunks but decodes nothing: it returns an empty text chunk, and
 * readChunk skips the data.
 */
package com.aspose.drawing.internal.png2;

class CompressedTextChunkReader extends ChunkReader {
    @Override
    public int getChunkType() {
        return 2052348020;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(com.aspose.drawing.internal.png.BigEndianStream s, int chunkLength) {
        return new com.aspose.drawing.internal.png.chunks.TextChunk();
    }
}
