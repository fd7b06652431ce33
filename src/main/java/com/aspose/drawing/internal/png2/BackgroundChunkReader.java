/*
 * Turns a background chunk into one of three chunk objects, choosing the variant only from the
 * data length.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.errors.InvalidDataException;
import com.aspose.drawing.internal.png.BigEndianStream;
import com.aspose.drawing.internal.png.chunks.BackgroundChunk;
import com.aspose.drawing.internal.png.chunks.GrayBackgroundChunk;
import com.aspose.drawing.internal.png.chunks.PaletteBackgroundChunk;
import com.aspose.drawing.internal.png.chunks.PngChunk;
import com.aspose.drawing.internal.png.chunks.RgbBackgroundChunk;

class BackgroundChunkReader extends ChunkReader {
    @Override
    public int getChunkType() {
        return 1649100612;
    }

    @Override
    protected PngChunk parseChunk(BigEndianStream s, int chunkLength) {
        PaletteBackgroundChunk p;
        RgbBackgroundChunk r;
        GrayBackgroundChunk g;
        BackgroundChunk c;
        // A length of 1 is a palette index, 2 is one 16-bit gray sample, and 6 is three 16-bit
        // samples; any other length throws, so no chunk is produced.
        switch (chunkLength) {
            case 1:
                c = p = new PaletteBackgroundChunk();
                p.setPaletteIndex(s.readByte());
                break;
            case 2:
                c = g = new GrayBackgroundChunk();
                g.setGray(s.readUInt16());
                break;
            case 6: {
                c = r = new RgbBackgroundChunk();
                // Packs the three samples into one int below an alpha byte of 255. The reads run
                // left to right, so the first sample read gets the highest shift.
                int color = 255 << 24 | (s.readUInt16() & 0xffff) << 16 | (s.readUInt16() & 0xffff) << 8 | s.readUInt16() & 0xffff;
                r.setColor(color);
                break;
            }
            default:
                throw new InvalidDataException("Corrupt chunk.");
        }
        return c;
    }
}
