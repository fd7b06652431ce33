/*
 * Write-only stream that compresses everything written to it into a wrapped stream through a
 * ZlibDeflater, draining the output through a reusable 8192-byte buffer. The deflater and buffer
 * are created on the first non-empty write. Close finishes the compressed data and, when
 * requested, appends the CRC and byte count of the uncompressed input. It then releases the
 * deflater and closes the wrapped stream unless leaveOpen is set. Reading, seeking and position
 * access throw NotImplementedException.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.errors.GeneralException;
import com.aspose.drawing.internal.errors.OperationInterruptedException;

public class DeflateOutputStream extends com.aspose.drawing.system.io.Stream
{
    protected int bufferSize;

    protected byte[] buffer;

    protected com.aspose.drawing.system.io.Stream baseStream;

    private final boolean leaveOpen;

    private boolean disposed;

    private ZlibDeflater deflater;

    private final boolean withChecksum;

    private final int level;

    private com.aspose.drawing.internal.codec.Crc32 crc;

    /**
     * addHeader sets both the header flag given to the deflater and whether a Crc32 of the
     * uncompressed bytes is kept for the trailer written on close.
     */
    public DeflateOutputStream(com.aspose.drawing.system.io.Stream output, int compressionLevel, boolean addHeader, boolean leaveOpen)
    {
        bufferSize = 8192;
        baseStream = output;
        this.leaveOpen = leaveOpen;
        level = compressionLevel;
        withChecksum = addHeader;
        if (withChecksum)
        {
            crc = new com.aspose.drawing.internal.codec.Crc32();
        }
    }

    public boolean canRead()
    {
        return baseStream.canRead();
    }

    public boolean canSeek()
    {
        return baseStream.canSeek();
    }

    public boolean canWrite()
    {
        return baseStream.canWrite();
    }

    public long getLength()
    {
        return baseStream.getLength();
    }

    public void setLength(long value)
    {
        baseStream.setLength(value);
    }

    public long getPosition()
    {
        throw new NotImplementedException();
    }

    public void setPosition(long value)
    {
        throw new NotImplementedException();
    }

    /**
     * Creates the deflater only on first use, with the stored level and header flag, so
     * construction alone allocates no compression state.
     */
    private ZlibDeflater getDeflater()
    {
        if (deflater == null)
        {
            deflater = new ZlibDeflater();
            deflater.status = 0;
            deflater.initWithLevelAndHeader(level, withChecksum);
        }
        return deflater;
    }

    private byte[] getBuffer()
    {
        if (buffer == null)
        {
            buffer = new byte[bufferSize];
        }
        return buffer;
    }

    /**
     * baseStream is set to null at the end, so a second close, or a dispose after close, returns
     * at once. The finally block releases the deflater and closes the wrapped stream even when
     * finishing throws.
     */
    public void close()
    {
        if (baseStream == null)
        {
            return;
        }
        try
        {
            finishStream();
        }
        finally
        {
            if (deflater != null)
            {
                deflater.end();
                deflater = null;
            }
            if (!leaveOpen)
            {
                baseStream.close();
            }
            baseStream = null;
        }
    }

    public void flush()
    {
        baseStream.flush();
    }

    public int read(byte[] buffer, int offset, int length)
    {
        throw new NotImplementedException();
    }

    public long seek(long offset, int origin)
    {
        throw new NotImplementedException();
    }

    public void write(byte[] buffer, int offset, int length)
    {
        // The checksum covers the uncompressed input, so it is updated before the data reaches the
        // deflater.
        if (crc != null)
        {
            crc.updateBytes(buffer, offset, length);
        }
        if (length == 0)
        {
            return;
        }
        CancellationState cs = DefaultCancellationState.current();
        getDeflater().pendingBuffer = buffer;
        this.deflater.pendingOffset = offset;
        this.deflater.pendingCount = length;
        int iterationCount = 0;
        // The loop ends only when all pending input has been consumed and the last pass left space
        // in the buffer. A full buffer means the deflater may still hold output.
        do
        {
            // Cancellation is checked once every 101 passes; a cancelled state raises
            // OperationInterruptedException.
            if (iterationCount++ > 100)
            {
                if (cs.isCancelled())
                {
                    throw new OperationInterruptedException("The operation has been interrupted.");
                }
                iterationCount = 0;
            }
            // Each pass gives the deflater the whole buffer again and writes only the bytes it
            // produced, buffer.length minus outputRemaining.
            this.deflater.outputBuffer = getBuffer();
            this.deflater.outputOffset = 0;
            this.deflater.outputRemaining = this.buffer.length;
            int status = this.deflater.deflate(false);
            // Only statuses 0 and 1 are accepted; any other result aborts the write.
            if (status != 0 && status != 1)
            {
                throw new GeneralException("deflating error ");
            }
            baseStream.write(this.buffer, 0, this.buffer.length - this.deflater.outputRemaining);
        }
        while (!(this.deflater.pendingCount == 0 && this.deflater.outputRemaining != 0));
    }

    /**
     * The wrapped stream is closed only for an explicit dispose while it is still open; disposed
     * prevents a second run.
     */
    protected void dispose(boolean disposing)
    {
        if (!disposed)
        {
            if (disposing)
            {
                if (baseStream != null)
                {
                    close();
                }
            }
            disposed = true;
        }
    }

    /**
     * If nothing was ever written, the deflater is null and nothing is emitted, not even the
     * checksum trailer. Otherwise deflate(true) repeats until its output no longer fills the
     * buffer, and then the wrapped stream is flushed.
     */
    private void finishStream()
    {
        if (this.deflater == null)
        {
            return;
        }
        do
        {
            this.deflater.outputBuffer = getBuffer();
            this.deflater.outputOffset = 0;
            this.deflater.outputRemaining = this.buffer.length;
            int status = this.deflater.deflate(true);
            if (status != 1 && status != 0)
            {
                throw new GeneralException(com.aspose.drawing.internal.uri.StringFormatter.format("deflating error.", new Object[] {}));
            }
            if (this.buffer.length - this.deflater.outputRemaining > 0)
            {
                baseStream.write(this.buffer, 0, this.buffer.length - this.deflater.outputRemaining);
            }
        }
        while (!(this.deflater.pendingCount == 0 && this.deflater.outputRemaining != 0));
        flush();
        // The trailer is the CRC value followed by the low 32 bits of the uncompressed byte count,
        // each written as the four bytes from ByteConverter.getBytesInt32.
        if (withChecksum)
        {
            int val = crc.getValue();
            baseStream.write(com.aspose.drawing.internal.uri.ByteConverter.getBytesInt32(val), 0, 4);
            val = (int)(crc.getLength() & 0xFFFFFFFFL);
            baseStream.write(com.aspose.drawing.internal.uri.ByteConverter.getBytesInt32(val), 0, 4);
        }
    }
}
