package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.errors.InvalidDataException;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.imaging2.OffsetStream;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates raw deflate data (RFC 1951), read from a stream or fed in blocks. Input read past the
 * end of the deflate data is given back to the stream, so that a trailer after it can be read.
 */
public class CompressedDataReader
{
    private static final int CHUNK = 8192;

    private final OffsetStream stream;
    private final byte[] input = new byte[CHUNK];
    private Inflater inflater = new Inflater(true);

    public CompressedDataReader(OffsetStream stream)
    {
        this.stream = stream;
    }

    /**
     * Starts a new deflate stream at the current stream position.
     */
    public void initialize()
    {
        reset();
    }

    /**
     * Drops the state of the stream inflated so far.
     */
    public void reset()
    {
        this.inflater.end();
        this.inflater = new Inflater(true);
    }

    /**
     * Whether the end of the deflate data has been reached.
     */
    public boolean isComplete()
    {
        return this.inflater.finished();
    }

    /**
     * Whether all the input given so far has been used, so that more must be fed.
     */
    public boolean isEndOfStream()
    {
        return this.inflater.needsInput();
    }

    /**
     * Gives the next block of compressed data for {@link #read(byte[], int[])}.
     */
    public void feed(ByteFlatArray data, int offset, int count)
    {
        this.inflater.setInput((byte[]) data.getArray(), offset, count);
    }

    /**
     * Inflates the data fed so far into the window from position[0] on, and moves position[0]
     * past what was written.
     *
     * @return 1 when the end of the deflate data has been reached, else 0.
     */
    public int read(byte[] window, int[] position)
    {
        position[0] += inflateInto(window, position[0], window.length - position[0]);
        return this.inflater.finished() ? 1 : 0;
    }

    /**
     * Inflates up to count bytes into the destination from offset on, reading the stream as
     * needed.
     *
     * @return the number of bytes written; fewer than count when the deflate data ends first.
     */
    public int inflate(ByteStreamCollection destination, int offset, int count)
    {
        byte[] output = new byte[Math.min(count, CHUNK)];
        int total = 0;
        while (total < count && !this.inflater.finished())
        {
            if (this.inflater.needsInput())
            {
                int n = this.stream.read(this.input, 0, this.input.length);
                if (n <= 0)
                {
                    break;
                }

                this.inflater.setInput(this.input, 0, n);
            }

            int n = inflateInto(output, 0, Math.min(output.length, count - total));
            for (int i = 0; i < n; i++)
            {
                destination.setAt(offset + total + i, output[i]);
            }

            total += n;
            if (n == 0 && !this.inflater.needsInput())
            {
                // A preset dictionary is not supported; nothing more can be inflated.
                break;
            }
        }

        if (this.inflater.finished() && this.inflater.getRemaining() > 0)
        {
            // Hands back the bytes read beyond the deflate data.
            this.stream.seek(-this.inflater.getRemaining(), 1);
        }

        return total;
    }

    private int inflateInto(byte[] buffer, int offset, int length)
    {
        try
        {
            return this.inflater.inflate(buffer, offset, length);
        }
        catch (DataFormatException e)
        {
            throw new InvalidDataException(e.getMessage());
        }
    }
}
