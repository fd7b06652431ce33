/*
 * Parses the image header chunk. Its type is one of the four values isCritical treats as critical,
 * so a CRC failure throws instead of returning null.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.loading.ImageLoadException;

class HeaderChunkReader extends ChunkReader {
    private static final int headerLength = 13;

    @Override
    public int getChunkType() {
        return 1229472850;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(com.aspose.drawing.internal.png.BigEndianStream s, int chunkLength) {
        com.aspose.drawing.internal.png.chunks.HeaderChunk c = new com.aspose.drawing.internal.png.chunks.HeaderChunk();
        // The 13 bytes are two 4-byte dimensions followed by five 1-byte fields.
        if (chunkLength != headerLength) {
            throw new ImageLoadException("Corrupted image header.");
        }
        // Width and height are unsigned 32-bit values: reading 0xFFFFFFFF gives -1, and masking
        // with 0xffffffffL turns it into 4294967295.
        c.setWidth(s.readInt32() & 0xffffffffL);
        c.setHeight(s.readInt32() & 0xffffffffL);
        c.setBitDepth((byte)s.readByte());
        c.setColorType(s.readByte());
        c.setCompressionMethod((byte)s.readByte());
        c.setFilterMethod((byte)s.readByte());
        c.setInterlaceMethod((byte)s.readByte());
        return c;
    }
}
