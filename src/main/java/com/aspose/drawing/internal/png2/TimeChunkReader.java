/*
 * Reads a time chunk: a 16-bit year followed by five single-byte fields (month, day, hour, minute
 * and second), built into a DateTimeValue.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.geometry2.ByteConverter;
import com.aspose.drawing.internal.loading.ImageLoadException;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.StringExtensions;

public class TimeChunkReader extends ChunkReader {
    @Override
    public int getChunkType() {
        return 1950960965;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(com.aspose.drawing.internal.png.BigEndianStream s, int chunkLength) {
        final int minLength = 7;

        com.aspose.drawing.internal.png.chunks.TimeChunk timeChunk = new com.aspose.drawing.internal.png.chunks.TimeChunk();
        // Fewer than 7 bytes throws. A longer chunk is read whole, but only its first 7 bytes are
        // used.
        if (chunkLength < minLength) {
            throw new ImageLoadException(StringExtensions.format("Failed to read the tIME chunk data. Invalid chunk length = {0}", new Object[]{Integer.valueOf(minLength)}));
        }

        byte[] buffer = new byte[chunkLength];
        s.read(buffer, 0, buffer.length);
        int year = ByteConverter.readUnsignedShort(buffer, 0);
        byte month = buffer[2];
        byte day = buffer[3];
        byte hour = buffer[4];
        byte minute = buffer[5];
        byte second = buffer[6];
        // Masking turns signed bytes into values from 0 to 255, so a stored 0xC8 gives 200 instead
        // of -56. No range checks are done at this point.
        timeChunk.setTime(new DateTimeValue(year & 0xffff, month & 0xff, day & 0xff, hour & 0xff, minute & 0xff, second & 0xff));
        return timeChunk;
    }
}
