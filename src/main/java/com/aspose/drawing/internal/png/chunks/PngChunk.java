/*
 * Frames each chunk for output. writeTo takes the body a subclass builds, which must begin with
 * the 4-byte type, and writes the length, the body and then the CRC.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.codec.Crc32;
import com.aspose.drawing.internal.png.BigEndianStream;

public abstract class PngChunk
{
    public void writeTo(BigEndianStream stream)
    {
        byte[] data = this.encodeBody();

        // The CRC spans type and data together. For the 8-byte gamma body, writeTo writes a length
        // of 4, then the 8 bytes, then the CRC.
        int currentCrc = Crc32.computeBytes(data, data.length);
        // The length field excludes the 4-byte chunk type
        stream.writeUInt32((long)(data.length - 4) & 0xffffffffL);
        stream.write(data, 0, data.length);
        stream.writeUInt32((long)currentCrc & 0xffffffffL);
    }

    protected abstract byte[] encodeBody();
}
