/*
 * Nothing happens at construction beyond storing settings. The first write builds a Deflater and
 * the first read builds an Inflater, after parsing the gzip header when the format is 1952. Both
 * share one working buffer, sized from bufferSize at that moment. As data passes, the CRC-32 and
 * totalBytes run over the uncompressed bytes, and codec counts the compressed bytes on the base
 * stream. Formats other than zlib get a headerless deflater or inflater, so the gzip framing is
 * handled here by hand. close must come last: it ends the deflate data, appends the gzip trailer
 * and releases the codec.
 */
package com.aspose.drawing.internal.compression;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.system.io.Stream;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The deflate engine behind GZipStream: compresses what is written to it (mode 0) or decompresses
 * what is read (mode 1), in the format named by its RFC number: 1950 zlib, 1951 raw deflate, 1952
 * gzip. For gzip the caller writes the header itself; the engine adds the CRC-32 and size trailer
 * when writing, and parses the header (file name, comment) and checks the trailer when reading.
 */
class CompressionEngine
{
    /** Format number of zlib data. */
    static final int FORMAT_ZLIB = 1950;

    /** Format number of gzip data. */
    static final int FORMAT_GZIP = 1952;

    /** Mode before the first read or write. */
    static final int MODE_UNDEFINED = 2;

    private static final int MODE_WRITE = 0;
    private static final int MODE_READ = 1;

    /** Byte counters of the compressed side (in when reading, out when writing). */
    static final class Codec
    {
        private long totalBytesIn;
        private long totalBytesOut;

        long getTotalBytesIn()
        {
            return totalBytesIn;
        }

        long getTotalBytesOut()
        {
            return totalBytesOut;
        }
    }

    final Stream baseStream;
    final Codec codec = new Codec();
    /**
     * Passed to the Deflater only on the first write; a later change has no effect.
     */
    int compressionLevel;
    /**
     * Read only when the first read or write makes the working buffer, so a change after that has
     * no effect.
     */
    int bufferSize = 16384;
    byte[] workingBuffer;
    /** 0 writing, 1 reading, 2 before the first call. */
    int mode = MODE_UNDEFINED;
    /**
     * Bytes of gzip header consumed before the deflate data; 0 also marks an input that held no
     * bytes at all.
     */
    int gzipHeaderLength;
    String gzipFileName;
    String gzipComment;

    /**
     * Fixed at construction, it decides whether read or write is allowed, while mode only records
     * it once data moves; any value other than 0 means reading.
     */
    private final int wantedMode;
    private final int format;
    private final boolean leaveOpen;
    private final CRC32 crc = new CRC32();
    private Deflater deflater;
    private Inflater inflater;
    /**
     * Kept as long so the gzip size field can be taken modulo 2^32 at close.
     */
    private long totalBytes;
    /**
     * Once set, further reads return 0 without touching the base stream.
     */
    private boolean endOfData;
    /**
     * Makes a second close a no-op, so the trailer is never written twice and the codec is not
     * ended twice.
     */
    private boolean closed;
    /** Count of bytes last read into the working buffer and handed to the inflater. */
    private int inputLength;

    /**
     * Only the stream is checked; nothing is read from or written to it until the first read or
     * write.
     */
    CompressionEngine(Stream stream, int mode, int level, int format, boolean leaveOpen)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        this.baseStream = stream;
        this.wantedMode = mode;
        this.compressionLevel = level;
        this.format = format;
        this.leaveOpen = leaveOpen;
    }

    boolean isCompressing()
    {
        return wantedMode == MODE_WRITE;
    }

    /**
     * @return the uncompressed bytes written so far, or read so far.
     */
    int getTotalBytes()
    {
        return (int) totalBytes;
    }

    void write(byte[] buffer, int offset, int count)
    {
        if (!isCompressing())
        {
            throw new NotSupportedException("The stream was opened for decompression.");
        }
        if (deflater == null)
        {
            mode = MODE_WRITE;
            workingBuffer = new byte[bufferSize];
            // zlib keeps its own header and Adler-32 trailer, while raw deflate and gzip get a
            // headerless deflater, the gzip trailer being added at close.
            deflater = new Deflater(compressionLevel, format != FORMAT_ZLIB);
        }
        // The CRC and count cover the uncompressed input, as the gzip trailer needs them.
        crc.update(buffer, offset, count);
        totalBytes += count;
        deflater.setInput(buffer, offset, count);
        // Draining until the deflater needs input means all of the caller's bytes are taken before
        // write returns, so the caller may reuse its array.
        while (!deflater.needsInput())
        {
            drain(Deflater.NO_FLUSH);
        }
    }

    void flush()
    {
        if (deflater != null)
        {
            // With SYNC_FLUSH, a call that fills the whole buffer may leave output pending, so it
            // repeats; for example, 20000 pending bytes with a 16384-byte buffer take two calls,
            // returning 16384 and then 3616.
            while (drain(Deflater.SYNC_FLUSH) == workingBuffer.length)
            {
                // a full buffer may leave more output
            }
        }
        baseStream.flush();
    }

    int read(byte[] buffer, int offset, int count)
    {
        if (isCompressing())
        {
            throw new NotSupportedException("The stream was opened for compression.");
        }
        if (inflater == null)
        {
            mode = MODE_READ;
            workingBuffer = new byte[bufferSize];
            if (format == FORMAT_GZIP)
            {
                // The header is read straight from the base stream before any data goes to the
                // inflater, so the inflater's first input starts at the deflate data.
                gzipHeaderLength = readGzipHeader();
                endOfData = gzipHeaderLength == 0;
            }
            inflater = new Inflater(format != FORMAT_ZLIB);
        }
        int total = 0;
        try
        {
            while (total < count && !endOfData)
            {
                int n = inflater.inflate(buffer, offset + total, count - total);
                // Running the CRC over what was inflated lets checkTrailer compare it.
                crc.update(buffer, offset + total, n);
                total += n;
                if (inflater.finished())
                {
                    endOfData = true;
                    // The inflater was given bytes past the end of the deflate data; they are
                    // taken back out of the count here, and checkTrailer adds the trailer's eight.
                    codec.totalBytesIn -= inflater.getRemaining();
                    if (format == FORMAT_GZIP)
                    {
                        checkTrailer();
                    }
                }
                else if (n == 0 && inflater.needsInput())
                {
                    // New input is fetched only when an inflate produced nothing and needs input,
                    // so the working buffer is never overwritten while the inflater still holds
                    // unread bytes from it.
                    int read = baseStream.read(workingBuffer, 0, workingBuffer.length);
                    if (read <= 0)
                    {
                        throw new CompressionException("Unexpected end of the compressed data.");
                    }
                    codec.totalBytesIn += read;
                    inputLength = read;
                    inflater.setInput(workingBuffer, 0, read);
                }
                else if (n == 0 && inflater.needsDictionary())
                {
                    // Only zlib data can ask for a preset dictionary; none is supplied here, so
                    // the read fails.
                    throw new CompressionException("The compressed data needs a preset dictionary.");
                }
            }
        }
        catch (DataFormatException e)
        {
            throw new CompressionException(e.getMessage(), e);
        }
        totalBytes += total;
        return total;
    }

    void close()
    {
        if (closed)
        {
            return;
        }
        closed = true;
        try
        {
            if (deflater != null)
            {
                // finish, followed by draining until finished, writes the last deflate block; only
                // then is the data complete for the trailer.
                deflater.finish();
                while (!deflater.finished())
                {
                    drain(Deflater.NO_FLUSH);
                }
                deflater.end();
                if (format == FORMAT_GZIP)
                {
                    byte[] trailer = new byte[8];
                    // Each trailer value is written little-endian, and the int cast keeps the low
                    // 32 bits of totalBytes.
                    putIntLe((int) crc.getValue(), trailer, 0);
                    putIntLe((int) totalBytes, trailer, 4);
                    baseStream.write(trailer, 0, 8);
                    codec.totalBytesOut += 8;
                }
                baseStream.flush();
            }
            if (inflater != null)
            {
                inflater.end();
            }
        }
        finally
        {
            // The base stream is closed even when writing the last data fails, unless leaveOpen
            // asked to keep it.
            if (!leaveOpen)
            {
                baseStream.close();
            }
        }
    }

    /** Deflates into the working buffer and writes what came out; returns that count. */
    private int drain(int flush)
    {
        // Each call writes at most one buffer's worth, so callers loop on the return value or on
        // the deflater's state.
        int n = deflater.deflate(workingBuffer, 0, workingBuffer.length, flush);
        if (n > 0)
        {
            baseStream.write(workingBuffer, 0, n);
            codec.totalBytesOut += n;
        }
        return n;
    }

    /**
     * Parses the gzip header (RFC 1952): magic, method, flags, time, extra flags, OS, then the
     * optional extra field, file name, comment and header CRC. Returns its length, 0 on an empty
     * stream.
     */
    private int readGzipHeader()
    {
        byte[] fixed = new byte[10];
        int n = readFully(fixed, 10);
        if (n == 0)
        {
            return 0;
        }
        // Checks the magic bytes 1F 8B and compression method 8 (deflate); getting some but fewer
        // than ten bytes means a truncated header.
        if (n < 10 || (fixed[0] & 0xFF) != 0x1F || (fixed[1] & 0xFF) != 0x8B || fixed[2] != 8)
        {
            throw new CompressionException("Bad GZIP header.");
        }
        int length = 10;
        int flags = fixed[3] & 0xFF;
        // Flag bits: 0x04 is the extra field, 0x08 the file name, 0x10 the comment and 0x02 the
        // header CRC. The extra field's length comes first as two little-endian bytes, and its
        // body is skipped.
        if ((flags & 0x04) != 0)
        {
            int extra = readByteChecked() | (readByteChecked() << 8);
            byte[] skip = new byte[extra];
            if (readFully(skip, extra) < extra)
            {
                throw new CompressionException("Unexpected end of the GZIP header.");
            }
            length += 2 + extra;
        }
        if ((flags & 0x08) != 0)
        {
            gzipFileName = readZeroTerminated();
            // ISO-8859-1 maps each byte to one character, so length() plus the terminator gives
            // the bytes used; with flags 0x08 and the name a.png, the header length is 10 + 6 =
            // 16.
            length += gzipFileName.length() + 1;
        }
        if ((flags & 0x10) != 0)
        {
            gzipComment = readZeroTerminated();
            length += gzipComment.length() + 1;
        }
        if ((flags & 0x02) != 0)
        {
            // The two header CRC bytes are read only to move past them.
            readByteChecked();
            readByteChecked();
            length += 2;
        }
        return length;
    }

    /** Reads the CRC-32 and size that follow the deflate data and checks them. */
    private void checkTrailer()
    {
        byte[] trailer = new byte[8];
        // Bytes the inflater left over are the tail of the last chunk in the working buffer, so
        // the trailer starts at inputLength - remaining. For example, a 100-byte chunk with 5
        // bytes left supplies indices 95 to 99, and the other 3 trailer bytes come from the base
        // stream.
        int remaining = inflater.getRemaining();
        int available = Math.min(remaining, 8);
        System.arraycopy(workingBuffer, inputLength - remaining, trailer, 0, available);
        if (available < 8 && readFully(trailer, available, 8 - available) < 8 - available)
        {
            throw new CompressionException("Unexpected end of the GZIP trailer.");
        }
        codec.totalBytesIn += 8;
        if (getIntLe(trailer, 0) != (int) crc.getValue())
        {
            throw new CompressionException("Bad CRC32 in GZIP trailer.");
        }
        // The size is stored modulo 2^32.
        if (getIntLe(trailer, 4) != (int) inflater.getBytesWritten())
        {
            throw new CompressionException("Bad size in GZIP trailer.");
        }
    }

    private int readFully(byte[] buffer, int count)
    {
        return readFully(buffer, 0, count);
    }

    /**
     * Loops because one read may return fewer bytes than asked; a short total means the base
     * stream ended.
     */
    private int readFully(byte[] buffer, int offset, int count)
    {
        int total = 0;
        while (total < count)
        {
            int n = baseStream.read(buffer, offset + total, count - total);
            if (n <= 0)
            {
                break;
            }
            total += n;
        }
        return total;
    }

    private int readByteChecked()
    {
        // A negative value marks the end of the stream, which inside a header means truncation.
        int b = baseStream.readByte();
        if (b < 0)
        {
            throw new CompressionException("Unexpected end of the GZIP header.");
        }
        return b;
    }

    private String readZeroTerminated()
    {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        int b;
        while ((b = readByteChecked()) != 0)
        {
            bytes.write(b);
        }
        return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /**
     * Little-endian: 0x12345678 is stored as 78 56 34 12.
     */
    private static void putIntLe(int value, byte[] data, int offset)
    {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
        data[offset + 2] = (byte) (value >> 16);
        data[offset + 3] = (byte) (value >> 24);
    }

    private static int getIntLe(byte[] data, int offset)
    {
        // Masking each byte stops sign extension from spreading into the higher bits.
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | (data[offset + 3] & 0xFF) << 24;
    }
}
