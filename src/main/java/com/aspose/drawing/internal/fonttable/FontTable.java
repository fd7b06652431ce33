/*
 * Loads a table at most once through ensureLoaded, and produces its serialized bytes, unpadded
 * length and checksum through one-element output arrays. For read tables, ensureLoaded hands
 * readBody a reader over the font data; for new tables it passes null. Subclasses override
 * readBody, readTableData and serialize, while finishWrite and computeChecksum give every
 * re-encoded form the same padding and checksum rule. When getErrorMode returns 1, an
 * EndOfStreamException ends loading quietly and makes serialize or getRawData return an empty
 * table; other modes rethrow it.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.fontengine.FontSettings;
import com.aspose.drawing.system.io.MemoryStream;

import java.io.ByteArrayOutputStream;

/**
 * Base for a font table. A table is either new, built in memory from Font2, or read, located by
 * an offset, length and stored checksum in the reader's data. Read tables serialize as raw copies
 * unless a subclass re-encodes them.
 */
public class FontTable {
    private final TrueTypeFont font;
    private final GlyphSource reader;
    private final Object lock = new Object();
    private boolean newTable;
    /**
     * Reported as-is by getRawData and never compared with the actual data.
     */
    private long storedChecksum;
    private long offset;
    private long length;
    /**
     * Volatile so the unsynchronized first check in ensureLoaded sees a load finished on another
     * thread.
     */
    private volatile boolean loaded;

    protected FontTable(TrueTypeFont font, Font2 input) {
        this.newTable = true;
        this.font = font;
        this.reader = new GlyphSource(null, input, font);
    }

    protected FontTable(GlyphSource reader, long storedChecksum, long offset, long length) {
        this.newTable = false;
        this.reader = reader;
        this.font = reader.getTransform();
        this.storedChecksum = storedChecksum;
        this.offset = offset;
        this.length = length;
    }

    public final TrueTypeFont getFont() {
        return this.font;
    }

    public final GlyphSource getReader() {
        return this.reader;
    }

    public final boolean isNewTable() {
        return this.newTable;
    }

    public final void setNewTable(boolean value) {
        this.newTable = value;
    }

    private long getStoredChecksum() {
        return this.storedChecksum;
    }

    public final long getOffset() {
        return this.offset;
    }

    protected final long getLength() {
        return this.length;
    }

    /**
     * Double-checked lock on lock, so only the first caller runs readBody. loaded is set in the
     * finally block, so a load that fails or is cut short is never retried.
     */
    public final void ensureLoaded() {
        if (!this.loaded) {
            synchronized (this.lock) {
                if (!this.loaded) {
                    try {
                        if (!this.isNewTable()) {
                            FontReader input = new FontReader(this.getReader().getRootGlyph());
                            try {
                                this.readBody(input);
                            } finally {
                                if (input != null) {
                                    input.dispose();
                                }
                            }
                        } else {
                            this.readBody(null);
                        }
                    }
                    catch (EndOfStreamException e)  {
                        // Error handling mode 1 tolerates truncated table data.
                        if (FontSettings.getInstance().getErrorMode() != 1) {
                            throw e;
                        }
                    }
                    finally {
                        this.loaded = true;
                    }
                }

            }
        }
    }

    public void readBody(FontReader input) {
    }

    public boolean supportsLazyLoad() {
        return true;
    }

    public void readTableData(FontReader input) {
    }

    public void serialize(byte[][] output, long[] outputLength, long[] checksumOut) {
        try {
            FontReader input = new FontReader(this.getReader().getRootGlyph());
            try {
                input.seek(this.getOffset() & 0xffffffffL);
                MemoryStream stream = new MemoryStream();

                try {
                    FontWriter writer = new FontWriter(stream);
                    try {
                        // Copies the table's stored span unchanged, with offset and length masked
                        // as unsigned 32-bit values. readChunked may return fewer bytes than
                        // length if the data ends early.
                        writer.write(readChunked(input, this.getLength() & 0xffffffffL));
                        this.finishWrite(writer, stream, output, outputLength, checksumOut);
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
            } finally {
                if (input != null) {
                    input.dispose();
                }
            }
        }
        catch (EndOfStreamException e) {
            if (FontSettings.getInstance().getErrorMode() != 1) {
                throw e;
            }

            // In tolerant mode the result is an empty table whose length and checksum are both
            // zero.
            output[0] = new byte[0];
            outputLength[0] = 0;
            checksumOut[0] = computeChecksum(output[0]);
        }
    }

    public void getRawData(byte[][] output, long[] outputLength, long[] checksumOut) {
        try {
            FontReader input = new FontReader(this.getReader().getRootGlyph());
            try {
                input.seek(this.getOffset() & 0xffffffffL);
                output[0] = readChunked(input, this.getLength() & 0xffffffffL);
                // Unlike serialize, the bytes are not padded, and the checksum is the stored one
                // rather than a recomputed one.
                outputLength[0] = this.getLength();
                checksumOut[0] = this.storedChecksum;
            } finally {
                if (input != null) {
                    input.dispose();
                }
            }
        } catch (EndOfStreamException e) {
            if (FontSettings.getInstance().getErrorMode() != 1) {
                throw e;
            }

            output[0] = new byte[0];
            outputLength[0] = 0;
            checksumOut[0] = computeChecksum(output[0]);
        }
    }

    /**
     * Reads in blocks of at most 65536 bytes and stops at the first short block. A length of
     * 150000 is read as 65536, 65536 and 18928.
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

    protected final void serializeWithBytes(FontWriter writer, byte[] readBytes, byte[][] output, long[] outputLength, long[] checksumOut) {
        // finishWrite takes outputLength and the padding from writer's position, but output[0]
        // from a new stream over readBytes.
        this.finishWrite(writer, new MemoryStream(readBytes), output, outputLength, checksumOut);
    }

    public final void finishWrite(FontWriter writer, MemoryStream stream, byte[][] output, long[] outputLength, long[] checksumOut) {
        // The length is taken before padding. A position of 10 gives outputLength 10, and then two
        // zero bytes bring the position to 12.
        outputLength[0] = writer.getPosition() & 0xffffffffL;
        for (; writer.getPosition() % 4L != 0L; writer.write((byte) 0)) {
        }

        stream.close();
        output[0] = stream.toArray();
        checksumOut[0] = computeChecksum(output[0]);
    }

    /**
     * Adds the data as big-endian 32-bit words by summing each byte column separately and shifting
     * the sums into place. For example, bytes 00 01 00 02 00 00 00 03 give 0x00010005. Bytes past
     * the last full word are ignored, and the result is masked to unsigned 32 bits.
     */
    public static long computeChecksum(byte[] data) {
        int count = data.length / 4;
        int b0Sum = 0;
        int b1Sum = 0;
        int b2Sum = 0;
        int b3Sum = 0;
        int offset = 0;

        for (int i = 0; i < count; ++i) {
            b0Sum += (data[offset++] & 0xff) & 0xff;
            b1Sum += (data[offset++] & 0xff) & 0xff;
            b2Sum += (data[offset++] & 0xff) & 0xff;
            b3Sum += (data[offset++] & 0xff) & 0xff;
        }

        return (((long)b0Sum << 24) + ((long)b1Sum << 16) + ((long)b2Sum << 8) + b3Sum) & 0xffffffffL;
    }
}
