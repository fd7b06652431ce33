package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.checksum.Adler32;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 *  Deflate compression stream: input and output buffers, counters and checksum around a deflate state.
 */
public final class ZlibDeflater
{
    /**
     *  next input byte 
     */
    protected byte[] pendingBuffer;
    protected int pendingOffset; // index of the next input byte
    protected int pendingCount; // number of input bytes available
    /**
     * next output byte should be put there
     */
    protected byte[] outputBuffer;
    protected int outputRemaining;
    /**
     * total bytes read so far
     */
    long bytesRead;
    /**
     *  next output byte should be put there 
     */
    int outputOffset;
    /**
     * Total bytes in target,
     */
    long bytesWritten;
    /**
     * Deflate state.
     */
    DeflateState state;
    /**
     * The current compression state status;
     */
    int status = 0;
    private long checksum;
    /**
     * Default level used by the constructor; initWithLevel and initWithLevelAndHeader replace it
     * before building a new state.
     */
    private int compressionLevel = 6;

    /**
     * Builds a state with level 6 and the header enabled; a nonzero result from initialization
     * counts as failure.
     */
    public ZlibDeflater()
    {
        // call with default flags
        if (this.initDefault() != 0)
        {
            throw new com.aspose.drawing.internal.errors.InvalidStateException("Cannot initialize for deflate.");
        }
    }

    /**
     * 
     * The checksum related to this
     */
    public long getChecksum()
    {
        return this.checksum;
    }

    public void setChecksum(long value)
    {
        this.checksum = value;
    }

    private int initDefault()
    {
        return this.initState(true);
    }

    public int initWithLevel(int level)
    {
        this.compressionLevel = level;
        return this.initState(true);
    }

    public int initWithLevelAndHeader(int level, boolean withHeader)
    {
        this.compressionLevel = level;
        return this.initState(withHeader);
    }

    /**
     * Each call replaces the state with a new one; the previous state is not ended here.
     */
    private int initState(boolean withHeader)
    {
        this.state = new DeflateState();
        this.state.setHeaderEnabled(withHeader);
        // set the initial position
        return this.state.initialize(this, this.compressionLevel);
    }

    public int deflate(boolean flush)
    {
        if (this.state == null)
        {
            throw new com.aspose.drawing.internal.errors.InvalidStateException("No Deflate State!");
        }

        return this.state.deflate(flush);
    }

    /**
     * Releases the deflate state.
     */
    public void end()
    {
        if (this.state == null)
        {
            throw new com.aspose.drawing.internal.errors.InvalidStateException("No Deflate State!");
        }

        // After this the state is null, so deflate, reset and end throw until an init method is
        // called again.
        this.state.end();
        this.state = null;
    }

    public void reset()
    {
        if (this.state == null)
        {
            throw new com.aspose.drawing.internal.errors.InvalidStateException("No Deflate State!");
        }

        // set the initial position
        this.state.reset();
    }

    /**
     * Copies at most outputRemaining bytes; the rest stays pending for a later call. Example: 10
     * pending bytes and 4 free bytes move 4, leaving 6 pending at offset + 4.
     */
    public void flushPending()
    {
        int len = this.state.getPendingCount();
        // limit len to the number of available output bytes
        if (len > this.outputRemaining)
        {
            len = this.outputRemaining;
        }

        // check the nothing to output
        if (len == 0)
        {
            return;
        }

        // check the pending buffer length to escape "not enough data" error
        if ((this.state.getPendingBuffer().length <= this.state.getPendingOffset()) || (this.outputBuffer.length <= this.outputOffset)
                || (this.state.getPendingBuffer().length < (this.state.getPendingOffset() + len)) || (this.outputBuffer.length < (this.outputOffset + len)))
        {
            // The check runs before any counter changes, so a failed flush leaves every position
            // as it was.
            throw new com.aspose.drawing.internal.errors.InvalidStateException(
                StringFormatter.format("Invalid State. (pending.length={0}, pendingCount={1})",
                    new Object[]{Integer.valueOf(this.state.getPendingBuffer().length), Integer.valueOf(this.state.getPendingCount())}));
        }

        // Copy the pending data of the state to the output array. 
        System.arraycopy(this.state.getPendingBuffer(), this.state.getPendingOffset(), this.outputBuffer, this.outputOffset, len);
        // update the output position
        this.outputOffset += len;
        // update the sum of total written data
        this.bytesWritten += len;
        // reduce the number of available output bytes
        this.outputRemaining -= len;

        // update the state pending information
        this.state.setPendingCount(this.state.getPendingCount() - len);

        // Once all pending bytes are out, the pending offset returns to 0 so the state refills its
        // buffer from the start.
        if (this.state.getPendingCount() == 0)
        {
            this.state.setPendingOffset(0);
        }
        else
        {
            this.state.setPendingOffset(this.state.getPendingOffset() + len);
        }
    }

    /**
     * Copies available input bytes into the given buffer and updates the checksum when the state requires it
     */
    public int read(byte[] buffer, int offset, int count)
    {
        // Moves at most count input bytes; returns 0 when no input is left or count is 0.
        int len = this.pendingCount;
        if (len > count)
        {
            len = count;
        }

        if (len == 0)
        {
            return 0;
        }

        this.pendingCount -= len;

        if (this.state.usesChecksum())
        {
            // The checksum covers the input bytes before they are copied; the mask keeps the
            // running value an unsigned 32 bit number.
            this.checksum = Adler32.update(this.checksum & 0xFFFFFFFFL, this.pendingBuffer, this.pendingOffset, len);
        }

        System.arraycopy(this.pendingBuffer, this.pendingOffset, buffer, offset, len);
        this.pendingOffset += len;
        this.bytesRead += len;
        return len;
    }
}
