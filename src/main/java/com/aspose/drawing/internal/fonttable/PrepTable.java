/*
 * Holds a prep table's program bytes, loaded on the first getProgram call through ensureLoaded. A
 * read table fills program from its stored span in readBody and serializes by copying that span. A
 * new table keeps whatever program is assigned to the public field and writes it out as is.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.system.io.MemoryStream;

import java.io.ByteArrayOutputStream;

public class PrepTable extends FontTable {
    public static final String TAG = "prep";
    public static final String TAG_LOWERCASE = "prep";
    /**
     * Public and unsynchronized; for a new table it is the only source of the written bytes.
     */
    public byte[] program;

    PrepTable(TrueTypeFont font, Font2 input) {
        super(font, input);
    }

    PrepTable(GlyphSource reader, long storedChecksum, long offset, long length) {
        super(reader, storedChecksum, offset, length);
    }

    public static PrepTable createFromReader(GlyphSource reader, long storedChecksum, long offset, long length) {
        return new PrepTable(reader, storedChecksum, offset, length);
    }

    public static PrepTable create(TrueTypeFont font, Font2 input) {
        return new PrepTable(font, input);
    }

    public final byte[] getProgram() {
        // Triggers readBody once. For a new table, readBody receives null and program is left as
        // assigned.
        ensureLoaded();
        return this.program;
    }

    @Override
    public void readTableData(FontReader input) {
        super.readTableData(input);
    }

    @Override
    public void readBody(FontReader input) {
        super.readBody(input);
        // A new table has no reader data, so nothing is read.
        if (input == null) {
            return;
        }
        input.seek(getOffset() & 0xffffffffL);
        // readChunked stops at a short read, so program may be shorter than the recorded length.
        program = readChunked(input, getLength() & 0xffffffffL);
    }

    /**
     * Same block-wise read as the base class, at most 65536 bytes per read.
     */
    private static byte[] readChunked(FontReader input, long length) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        long remaining = length;
        while (remaining > 0) {
            int count = (int) Math.min(remaining, 65536L);
            byte[] chunk = input.readBytes(count);
            buffer.write(chunk, 0, chunk.length);
            if (chunk.length < count) {
                break;
            }
            remaining -= count;
        }
        return buffer.toByteArray();
    }

    @Override
    public void serialize(byte[][] output, long[] outputLength, long[] checksumOut) {
        if (isNewTable()) {
            MemoryStream stream = new MemoryStream();
            FontWriter writer;
            try {
                writer = new FontWriter(stream, true);
                try {
                    // A null program produces an empty table: length 0, no padding and checksum 0.
                    if (program != null) {
                        writer.write(program);
                    }
                    finishWrite(writer, stream, output, outputLength, checksumOut);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } else {
            super.serialize(output, outputLength, checksumOut);
        }

    }
}
