/*
 * Splits an ICC profile stream into APP2 segments when writing, and when reading collects the
 * profile bytes from APP2 segments with a matching identifier into one buffer. Each written
 * segment holds a 12-byte signature, its 1-based sequence number and the total count, followed by
 * up to MAX_CHUNK_SIZE profile bytes. read skips those two counter bytes and appends the rest, so
 * the chunks are joined in the order they are read.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.jpeg.common.IntMath;
import com.aspose.drawing.internal.parsing.ReadException;
import com.aspose.drawing.internal.parsing.TiffReadException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class IccProfileWriter {
    /**
     * 65515 payload bytes, so the signature, counters and length field still fit in a 16-bit
     * length: 12 + 2 + 65515 + 2 = 65531.
     */
    public static final int MAX_CHUNK_SIZE = 0xffff - 20;
    private final MemoryStream buffer = new MemoryStream();

    public static void write(Stream source, Stream target) {
        source.seek(0, 0);
        long length = source.getLength();
        // A 100000-byte profile gives ceil(100000 / 65515) = 2 chunks of 65515 and 34485 bytes; an
        // empty source writes nothing.
        long num_chunks = IntMath.ceilDivide((int) length, MAX_CHUNK_SIZE);
        for (int i = 1; i <= num_chunks; i++) {
            target.writeByte((byte) 0xff);
            target.writeByte((byte) 0xE2);

            MemoryStream chunk = new MemoryStream();
            try {
                byte[] chunkBodyBuf = new byte[MAX_CHUNK_SIZE];
                int n = source.read(chunkBodyBuf, 0, chunkBodyBuf.length);

                byte[] sig = new byte[]{0x49, 0x43, 0x43, 0x5F, 0x50, 0x52, 0x4F, 0x46, 0x49, 0x4C, 0x45, 0};
                chunk.write(sig, 0, sig.length);
                chunk.writeByte((byte) i);
                chunk.writeByte((byte) num_chunks);

                chunk.write(chunkBodyBuf, 0, n);

                // The length field counts itself but not the two marker bytes, hence the chunk
                // length plus 2, written high byte first.
                int chunkLen = (int) chunk.getLength() + 2;
                target.writeByte((byte) ((chunkLen >> 8) & 0xff));
                target.writeByte((byte) (chunkLen & 0xff));
                target.write(chunk.toArray(), 0, (int) chunk.getLength());
            } finally {
                chunk.dispose();
            }
        }
    }


    public MemoryStream getBuffer() {
        return buffer;
    }


    /**
     * Reads the whole segment payload in a loop because one read may return fewer bytes than
     * requested, and throws if the reader runs out first.
     */
    public void read(JpegBitReader y) {
        int[] lengthIn = new int[]{0};
        y.readShort(lengthIn);

        int length = lengthIn[0];
        length -= 2;

        MemoryStream ms = new MemoryStream();
        int len = length;
        while (len > 0) {
            byte[] data = new byte[length];
            if (y.hasMore()) {
                int read = y.read(data, 0, len);
                ms.write(data, 0, read);
                len -= read;
            } else {
                throw new TiffReadException("Cannot parse file.", new ReadException("Not enough data in stream."));
            }
        }

        ms.seek(0, 0);

        byte[] id = new byte[12];
        ms.read(id, 0, id.length);

        // Only the first 11 bytes are decoded and compared; the 12th byte is left out.
        String idString = ByteEncoder.getUtf8().decode(id, 0, id.length - 1);

        // A segment with any other identifier is consumed and dropped, while a matching one
        // contributes everything after its two counter bytes.
        if (StringFormatter.areEqual(idString, "ICC_PROFILE")) {
            // ignore chunk id and total chunks
            ms.readByte();
            ms.readByte();

            // write the rest to output stream
            buffer.write(ms.getBuffer(), (int) ms.getPosition(), (int) (ms.getLength() - ms.getPosition()));
        }
    }
}
