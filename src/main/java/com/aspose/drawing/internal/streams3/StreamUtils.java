/*
 * Copies data between InputStream, OutputStream and the library's Stream and MemoryStream types in
 * 64 KiB chunks. toMemoryStream first tries to wrap a ByteArrayInputStream's internal array in
 * place through reflection, and otherwise copies the data into a new MemoryStream.
 * copyFromPosition and copyStreamTo save the source position, copy from a fixed start and restore
 * it. The helpers that fill a MemoryStream leave it rewound to 0 for reading.
 */
package com.aspose.drawing.internal.streams3;

import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

/**
 * <p>Utility/helper methods to convert InputStream.</p>
 *
 */
public class StreamUtils
{
    public static final int BUFFER_SIZE = 65536;

    /**
     * Reflective handle to ByteArrayInputStream.buf, looked up on first use and then reused.
     */
    private static Field bufferField = null;

    public static MemoryStream toMemoryStream(InputStream stream)
    {
        MemoryStream destination = null;

        // Try to avoid IO/array copy
        if (stream instanceof ByteArrayInputStream)
            destination = wrapBackingArray(stream);

        // Create new MemoryStream and perform a copy data
        if (destination == null)
        {
            int exp;
            // available() only supplies a size hint for the new MemoryStream; if it fails, 0 is
            // used and the copy still reads the stream to its end.
            try { exp = stream.available(); }
            catch (IOException err) { exp = 0; }

            destination = new MemoryStream(exp);
            copyStream(stream, destination);
        }

        return destination;
    }

    /**
     * Returns a MemoryStream that shares the stream's backing array from its read position onward,
     * or null on any failure so the caller falls back to copying. Failures include a missing,
     * short or rejected java.version value and denied reflective access. Nothing is read from the
     * ByteArrayInputStream, so its own position does not move.
     */
    static MemoryStream wrapBackingArray(InputStream stream)
    {
        try
        {
            String ver = System.getProperty("java.version");
            if (ver == null || ver.length() < 3 || (ver.charAt(2) - 0x36) >= 2)
                return null;

            if (bufferField == null)
            {
                bufferField = ByteArrayInputStream.class
                    .getDeclaredField("buf");
                bufferField.setAccessible(true);
            }

            byte[] buf = (byte[])bufferField.get(stream);
            // For a ByteArrayInputStream, available() is the number of unread bytes, count minus
            // pos.
            int len = stream.available();
            Field posField = ByteArrayInputStream.class.getDeclaredField("pos");
            posField.setAccessible(true);
            int pos = posField.getInt(stream);

            // The view is the len bytes of buf starting at the stream's read position. With pos 70
            // and 30 bytes available it covers offsets 70 to 99.
            return new MemoryStream(buf, pos, len, true, true);
        }
        catch (Throwable err) { return null; }
    }

    /**
     * Writes every remaining byte of srcStream at destStream's current position, then rewinds
     * destStream to 0. Read failures are rethrown as the library's IOException, which is unchecked
     * here since the method declares none.
     */
    public static void copyStream(InputStream srcStream, MemoryStream destStream)
    {
        if (srcStream == null) throw new NullPointerException("srcStream");
        if (destStream == null) throw new NullPointerException("dstStream");

        byte[] buf = new byte[BUFFER_SIZE];

        int readCount = 0;
        while (true)
        {
            try { readCount = srcStream.read(buf, 0, buf.length); }
            catch (IOException err) { throw new com.aspose.drawing.internal.Exceptions.IO.IOException("exception", err); }

            // InputStream.read returns -1 at end of stream, which ends the copy.
            if (readCount <= 0)
            {
                destStream.setPosition(0);
                return;
            }

            destStream.write(buf, 0, readCount);
        }
    }

    /**
     * Function that copy stream to MemoryStream object.
     */
    public static MemoryStream copyToMemoryStream(Stream srcStream)
    {
        if (srcStream == null)
        {
            throw new NullPointerException("srcStream");
        }

        // Reads srcStream from its current position until a read returns 0 or less, and returns a
        // new MemoryStream rewound to 0.
        MemoryStream destStream = new MemoryStream();

        byte[] buf = new byte[BUFFER_SIZE];

        while (true)
        {
            int readCount = srcStream.read(buf, 0, buf.length);
            if (readCount > 0)
            {
                destStream.write(buf, 0, readCount);
            }
            else
            {
                destStream.setPosition(0);
                return destStream;
            }
        }
    }

    public static void copyTo(Stream srcStream, OutputStream dstStream)
    {
        copyFromPosition(srcStream, dstStream, 0);
    }

    /**
     * Writes srcStream's bytes from position to the end, then restores the original position. For
     * example, a 100-byte source at position 40 with position 10 writes bytes 10 to 99 and ends
     * back at 40. The source must allow setting its position, and a read count of 0 ends the copy.
     */
    public static void copyFromPosition(Stream srcStream, OutputStream dstStream, long position)
    {
        if (srcStream == null)
        {
            throw new NullPointerException("srcStream");
        }
        if (dstStream == null)
        {
            throw new NullPointerException("dstStream");
        }

        long savedPosition = srcStream.getPosition();
        srcStream.setPosition(position);
        byte[] buf = new byte[BUFFER_SIZE];

        while (true)
        {
            int readCount = srcStream.read(buf, 0, buf.length);
            if (readCount == 0)
            {
                break;
            }
            try
            {
                dstStream.write(buf, 0, readCount);
            }
            catch (IOException err)
            {
                // The OutputStream's checked IOException is wrapped so callers need not declare
                // it.
                throw new com.aspose.drawing.internal.Exceptions.IO.IOException("exception", err);
            }
        }

        srcStream.setPosition(savedPosition);
    }

    /**
     * Works like copyTo but writes into another Stream; Stream.write needs no try block here, so
     * nothing is wrapped.
     */
    public static void copyStreamTo(Stream srcStream, Stream dstStream)
    {
        if (srcStream == null)
        {
            throw new NullPointerException("srcStream");
        }
        if (dstStream == null)
        {
            throw new NullPointerException("dstStream");
        }

        long savedPosition = srcStream.getPosition();
        srcStream.setPosition(0);
        byte[] buf = new byte[BUFFER_SIZE];
        while (true)
        {
            int readCount = srcStream.read(buf, 0, buf.length);
            if (readCount == 0)
            {
                break;
            }
            dstStream.write(buf, 0, readCount);
        }
        srcStream.setPosition(savedPosition);
    }

    public static <T> T readValue(StreamReader2<T> reader)
    {
        return reader.load();
    }

    public static void writeValue(StreamWriter2 writer)
    {
        writer.save();
    }
}
