/*
 * Records where an image data chunk's compressed bytes lie instead of reading them: the underlying
 * stream, the offset of the first data byte, and the data length. The offset is taken before
 * readChunk moves past the data.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.png.BigEndianStream;
import com.aspose.drawing.internal.png.chunks.PngChunk;
import com.aspose.drawing.system.io.Stream;

public class ImageDataChunkReader extends ChunkReader {
    @Override
    public int getChunkType() {
        return 1229209940;
    }

    @Override
    protected PngChunk parseChunk(BigEndianStream s, int chunkLength) {
        final com.aspose.drawing.internal.png.chunks.CompressedDataChunk c = new com.aspose.drawing.internal.png.chunks.CompressedDataChunk();
        final Stream bs = s.getStream();
        c.setStreamIndex(bs.getPosition());
        c.setStream(bs);
        c.setDataLength(chunkLength);
        return c;
    }
}
