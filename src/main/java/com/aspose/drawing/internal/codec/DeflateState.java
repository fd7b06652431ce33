package com.aspose.drawing.internal.codec;

import java.util.zip.Deflater;

/**
 * The compressor behind {@link ZlibDeflater}: it pulls input through {@link ZlibDeflater#read},
 * compresses it with the platform's deflate (RFC 1951, in a zlib wrapper when the header is
 * enabled) into its pending buffer, and hands the pending bytes on through
 * {@link ZlibDeflater#flushPending()}.
 */
final class DeflateState
{
    private static final int BUFFER_SIZE = 1 << 16;

    private final byte[] input = new byte[BUFFER_SIZE];
    private byte[] pendingBuffer = new byte[BUFFER_SIZE];
    private int pendingOffset;
    private int pendingCount;
    private boolean headerEnabled = true;
    private boolean finishing;
    private ZlibDeflater stream;
    private Deflater deflater;

    void setHeaderEnabled(boolean value)
    {
        this.headerEnabled = value;
    }

    /**
     * Whether the input is summed into the Adler-32 checksum of the zlib trailer.
     */
    boolean usesChecksum()
    {
        return this.headerEnabled;
    }

    /**
     * @return 0
     */
    int initialize(ZlibDeflater owner, int level)
    {
        this.stream = owner;
        this.deflater = new Deflater(level, !this.headerEnabled);
        return 0;
    }

    /**
     * Compresses the input available so far, and with flush ends the stream.
     *
     * @return 1 once the end of the stream has been written out, else 0
     */
    int deflate(boolean flush)
    {
        while (true)
        {
            if (this.pendingCount > 0)
            {
                this.stream.flushPending();
                if (this.pendingCount > 0)
                {
                    // The output is full; the caller comes back with room.
                    return 0;
                }
            }

            if (this.deflater.finished())
            {
                return 1;
            }

            if (this.deflater.needsInput() && !this.finishing)
            {
                int n = this.stream.read(this.input, 0, this.input.length);
                if (n > 0)
                {
                    this.deflater.setInput(this.input, 0, n);
                }
                else if (flush)
                {
                    this.deflater.finish();
                    this.finishing = true;
                }
                else
                {
                    return 0;
                }
            }

            int n = this.deflater.deflate(this.pendingBuffer, 0, this.pendingBuffer.length);
            this.pendingOffset = 0;
            this.pendingCount = n;
            if (n == 0 && this.deflater.needsInput() && !flush)
            {
                return 0;
            }
        }
    }

    void end()
    {
        this.deflater.end();
    }

    void reset()
    {
        this.deflater.reset();
        this.pendingOffset = 0;
        this.pendingCount = 0;
        this.finishing = false;
    }

    byte[] getPendingBuffer()
    {
        return this.pendingBuffer;
    }

    int getPendingOffset()
    {
        return this.pendingOffset;
    }

    void setPendingOffset(int value)
    {
        this.pendingOffset = value;
    }

    int getPendingCount()
    {
        return this.pendingCount;
    }

    void setPendingCount(int value)
    {
        this.pendingCount = value;
    }
}
