package com.aspose.drawing.internal.progress;

/**
 * Told when a chunk of rows begins and ends.
 */
public interface ChunkListener {
    void beginChunk();

    /**
     * @param rows the rows the chunk held
     */
    void endChunk(int rows);
}
