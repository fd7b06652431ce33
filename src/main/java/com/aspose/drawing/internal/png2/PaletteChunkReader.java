/*
 * Reads a palette chunk into an opaque ARGB palette, with one entry per 3 bytes.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.errors.InvalidDataException;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.loading.ImageLoadException;
import com.aspose.drawing.internal.png.BigEndianStream;
import com.aspose.drawing.internal.png.chunks.PngChunk;

class PaletteChunkReader extends ChunkReader {
    @Override
    public int getChunkType() {
        return 1347179589;
    }

    @Override
    protected PngChunk parseChunk(BigEndianStream s, int chunkLength) {
        // A length that is not a multiple of 3 throws. A length of zero passes and gives an empty
        // palette.
        if (chunkLength % 3 != 0) {
            throw new ImageLoadException("Corrupted palette segment.");
        }

        final int[] tags = new int[chunkLength / 3];
        byte[] sampleBuffer = new byte[chunkLength];
        // Reads all the data at once; getting fewer bytes than chunkLength means the stream ended
        // early.
        if(s.read(sampleBuffer, 0, sampleBuffer.length) < chunkLength) {
            throw new InvalidDataException("Corrupted stream");
        }
        for (int i = 0, buf = 0; i < chunkLength; i += 3) {
            // Bytes 0x10, 0x20, 0x30 give 0xFF102030: alpha 255 on top, then the three bytes as
            // unsigned values.
            tags[buf] = 255 << 24 | (sampleBuffer[i] & 0xff) << 16 | (sampleBuffer[i + 1] & 0xff) << 8 | sampleBuffer[i + 2] & 0xff;
            ++buf;
        }
        return new com.aspose.drawing.internal.png.chunks.PaletteChunk(new ArgbPalette(tags));
    }
}
