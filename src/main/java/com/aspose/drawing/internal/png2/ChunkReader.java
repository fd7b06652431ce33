/*
 * Parses chunks by type: each subclass names the 32-bit type it handles and parses that type's
 * data, while readChunk frames the work. readChunk reads the length and skips the type. It then
 * checks that the data fits in the stream, calls parseChunk, and moves to the data end. Last, it
 * verifies or skips the 4-byte CRC. CRC checks and truncation errors apply only with a context
 * that is the first frame or has legacy options enabled. Otherwise a bad or cut chunk yields null.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.codec.Crc32;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.loading.ImageLoadException;
import com.aspose.drawing.internal.rendersettings.LegacyOptions;
import com.aspose.drawing.internal.png.BigEndianStream;
import com.aspose.drawing.internal.png.chunks.ChunkType;
import com.aspose.drawing.internal.png.chunks.PngChunk;
import com.aspose.drawing.internal.uri.StringExtensions;
import com.aspose.drawing.system.EnumExtensions;

public abstract class ChunkReader
{
    // Rewinds over the chunk type and data and compares their CRC with the stored one.
    private static boolean verifyCrc(BigEndianStream s, int chunkLength) {
        s.seek(-chunkLength - 4L, 1);
        return Crc32.computeStream(s.getStream(), chunkLength + 4) == s.readInt32();
    }

    protected abstract PngChunk parseChunk(BigEndianStream s, int chunkLength);

    // Critical chunks: IHDR, IDAT, PLTE, IEND.
    public final boolean isCritical() {
        final int type = getChunkType();
        return type == 1229472850 || type == 1229209940 || type == 1347179589 || type == 1229278788;
    }

    public abstract int getChunkType();

    /**
     * Expects the stream at a chunk start. It skips the 4-byte length, compares the type field,
     * and leaves the stream just after the type.
     */
    public final boolean matchesType(BigEndianStream s) {
        s.seek(4, 1);
        return s.readInt32() == getChunkType();
    }

    public final PngChunk readChunk(BigEndianStream s, RenderContext context) {
        boolean checkCrc = false;
        if (context != null) {
            // With no context, CRC checking stays off and the CRC bytes are only skipped.
            checkCrc = context.getFrameIndex() == 0 || (context instanceof LegacyOptions && ((LegacyOptions)context).getEnabled());
        }
        int chunkLength = s.readInt32();
        if (chunkLength < 0) {
            throw new ImageLoadException("Invalid chunk length.");
        }

        PngChunk result;
        s.seek(4, 1);
        long chunkEnd = s.getPosition() + chunkLength;

        if (chunkEnd >= s.getLength()) {
            if (isCritical() && checkCrc) {
                throw new ImageLoadException("Unexpected end of file");
            }
            // Truncated chunk: skip ahead and return nothing
            s.seek(4, 1);
            return null;
        }

        result = parseChunk(s, chunkLength);
        // Moving to chunkEnd here lets a parser read less than chunkLength, or nothing, and the
        // next chunk still starts in the right place.
        s.setPosition(chunkEnd);

        if (s.getPosition() + 4 > s.getLength()) {
            if (checkCrc) {
                throw new ImageLoadException("Unexpected end of file");
            }
        }
        else if (checkCrc) {
            // verifyCrc leaves the stream just past the stored CRC, the same spot the else branch
            // reaches by skipping 4 bytes.
            if (!verifyCrc(s, chunkLength)) {
                if (isCritical()) {
                    throw new ImageLoadException(StringExtensions.format("Invalid CRC in the '{0}' chunk.", new Object[]{EnumExtensions.toString(ChunkType.class, getChunkType())}));
                }
                return null;
            }
        }
        else
        {
            s.seek(4, 1);
        }

        return result;
    }
}
