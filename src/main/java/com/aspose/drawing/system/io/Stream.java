package com.aspose.drawing.system.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.IOException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.adapters.StreamOutputStream;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.async.AsyncResult;
import com.aspose.drawing.internal.uri.TaskBase;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A sequence of bytes that can be read, written and, where the stream supports it, sought. The
 * seek origin is 0 for the beginning, 1 for the current position and 2 for the end.
 */
public abstract class Stream implements Disposable
{
    /**
     * A stream without a backing store: writes are dropped and reads return nothing.
     */
    public static final Stream Null = new NullStream();

    /**
     * @return {@code true} if the stream supports reading.
     */
    public abstract boolean canRead();

    /**
     * @return {@code true} if the stream supports seeking.
     */
    public abstract boolean canSeek();

    /**
     * @return {@code true} if the stream supports writing.
     */
    public abstract boolean canWrite();

    /**
     * @return the length of the stream in bytes.
     */
    public abstract long getLength();

    /**
     * Sets the length of the stream.
     *
     * @param value The new length in bytes.
     */
    public abstract void setLength(long value);

    /**
     * @return the current position within the stream.
     */
    public abstract long getPosition();

    /**
     * Sets the current position within the stream.
     *
     * @param value The new position.
     */
    public abstract void setPosition(long value);

    /**
     * Writes any buffered data to the underlying device.
     */
    public abstract void flush();

    /**
     * Reads bytes from the stream and advances the position by the number read.
     *
     * @param buffer The buffer to fill.
     * @param offset The offset in the buffer of the first byte to store.
     * @param count The maximum number of bytes to read.
     * @return the number of bytes read; 0 at the end of the stream.
     */
    public abstract int read(byte[] buffer, int offset, int count);

    /**
     * Writes bytes to the stream and advances the position by the number written.
     *
     * @param buffer The bytes to write.
     * @param offset The offset in the buffer of the first byte to write.
     * @param count The number of bytes to write.
     */
    public abstract void write(byte[] buffer, int offset, int count);

    /**
     * Sets the position within the stream.
     *
     * @param offset The offset relative to the origin.
     * @param origin 0 for the beginning, 1 for the current position, 2 for the end.
     * @return the new position.
     */
    public abstract long seek(long offset, int origin);

    /**
     * @return whether the stream can time out; {@code false} unless a subclass says otherwise.
     */
    public boolean canTimeout()
    {
        return false;
    }

    /**
     * @return the read timeout in milliseconds.
     * @throws InvalidOperationException when the stream has no timeouts.
     */
    public int getReadTimeout()
    {
        throw new InvalidOperationException("Timeouts are not supported on this stream.");
    }

    /**
     * @param value the read timeout in milliseconds.
     * @throws InvalidOperationException when the stream has no timeouts.
     */
    public void setReadTimeout(int value)
    {
        throw new InvalidOperationException("Timeouts are not supported on this stream.");
    }

    /**
     * @return the write timeout in milliseconds.
     * @throws InvalidOperationException when the stream has no timeouts.
     */
    public int getWriteTimeout()
    {
        throw new InvalidOperationException("Timeouts are not supported on this stream.");
    }

    /**
     * @param value the write timeout in milliseconds.
     * @throws InvalidOperationException when the stream has no timeouts.
     */
    public void setWriteTimeout(int value)
    {
        throw new InvalidOperationException("Timeouts are not supported on this stream.");
    }

    /**
     * Begins a read: the read runs at once on the calling thread, then the callback is called.
     *
     * @return the state of the completed read, to pass to {@link #endRead(IAsyncResult)}.
     */
    public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback callback, Object state)
    {
        final IoCall call = new IoCall();
        return AsyncHelper.begin(new AsyncOperation<Integer>(call, callback, state) {
            @Override
            protected void run()
            {
                call.pushResult(read(buffer, offset, count));
            }
        });
    }

    /**
     * Ends a read, throwing again what the read threw.
     *
     * @return the number of bytes read.
     */
    public int endRead(IAsyncResult asyncResult)
    {
        return (Integer) endCall(asyncResult).peekResult();
    }

    /**
     * Begins a write: the write runs at once on the calling thread, then the callback is called.
     *
     * @return the state of the completed write, to pass to {@link #endWrite(IAsyncResult)}.
     */
    public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object state)
    {
        final IoCall call = new IoCall();
        return AsyncHelper.begin(new AsyncOperation<Void>(call, callback, state) {
            @Override
            protected void run()
            {
                write(buffer, offset, count);
            }
        });
    }

    /**
     * Ends a write, throwing again what the write threw.
     */
    public void endWrite(IAsyncResult asyncResult)
    {
        endCall(asyncResult);
    }

    private static TaskBase endCall(IAsyncResult asyncResult)
    {
        if (asyncResult == null)
        {
            throw new ArgumentNullException("asyncResult");
        }
        if (!(asyncResult instanceof AsyncResult) || !(((AsyncResult) asyncResult).getTask() instanceof IoCall))
        {
            throw new ArgumentException("The IAsyncResult object was not returned from the corresponding asynchronous method on this class.", "asyncResult");
        }
        TaskBase call = (TaskBase) ((AsyncResult) asyncResult).getTask();
        AsyncHelper.end(call, asyncResult);
        return call;
    }

    /**
     * The delegate of one begun read or write; it holds the result for the end of the call.
     */
    private static final class IoCall extends MulticastDelegate
    {
    }

    /**
     * Reads one byte.
     *
     * @return the byte as 0 to 255, or -1 at the end of the stream.
     */
    public int readByte()
    {
        byte[] oneByte = new byte[1];
        return read(oneByte, 0, 1) == 0 ? -1 : oneByte[0] & 0xFF;
    }

    /**
     * Writes one byte.
     *
     * @param value The byte to write.
     */
    public void writeByte(byte value)
    {
        write(new byte[] {value}, 0, 1);
    }

    /**
     * Closes the stream and releases its resources.
     */
    public void close()
    {
        dispose(true);
    }

    /**
     * Releases the resources of the stream; the same as {@link #close()}.
     */
    @Override
    public void dispose()
    {
        close();
    }

    /**
     * Releases the resources of the stream. Subclasses that hold resources override it.
     *
     * @param disposing {@code true} when called from {@link #close()}.
     */
    protected void dispose(boolean disposing)
    {
    }

    /**
     * @return a {@link java.io.InputStream} that reads this stream from its current position.
     */
    public InputStream toInputStream()
    {
        return new StreamInputStream(this);
    }

    /**
     * @return a {@link java.io.OutputStream} that writes to this stream at its current position.
     */
    public OutputStream toOutputStream()
    {
        return new StreamOutputStream(this);
    }

    /**
     * @param stream The stream to adapt.
     * @return a {@link java.io.InputStream} over the stream, or {@code null} for {@code null}.
     */
    public static InputStream toJava(Stream stream)
    {
        return stream == null ? null : stream.toInputStream();
    }

    /**
     * Adapts a Java input stream. An input stream made by {@link #toInputStream()} gives back the
     * stream that it reads.
     *
     * @param stream The Java stream.
     * @return a readable stream, or {@code null} for {@code null}.
     */
    public static Stream fromJava(InputStream stream)
    {
        if (stream == null)
        {
            return null;
        }
        if (stream instanceof StreamInputStream)
        {
            return ((StreamInputStream) stream).stream;
        }
        return new JavaInputStream(stream);
    }

    /**
     * Adapts a Java output stream. An output stream made by {@link #toOutputStream()} gives back
     * the stream that it writes.
     *
     * @param stream The Java stream.
     * @return a writable stream, or {@code null} for {@code null}.
     */
    public static Stream fromJava(OutputStream stream)
    {
        if (stream == null)
        {
            return null;
        }
        if (stream instanceof StreamOutputStream)
        {
            return ((StreamOutputStream) stream).getStream();
        }
        return new JavaOutputStream(stream);
    }

    /**
     * Reads a {@link Stream} through the {@link java.io.InputStream} interface.
     */
    private static final class StreamInputStream extends InputStream
    {
        private final Stream stream;
        private long mark = -1;

        StreamInputStream(Stream stream)
        {
            this.stream = stream;
        }

        @Override
        public int read()
        {
            return stream.readByte();
        }

        @Override
        public int read(byte[] b, int off, int len)
        {
            if (len == 0)
            {
                return 0;
            }
            int read = stream.read(b, off, len);
            return read <= 0 ? -1 : read;
        }

        @Override
        public long skip(long n) throws java.io.IOException
        {
            if (n <= 0)
            {
                return 0;
            }
            if (stream.canSeek())
            {
                long position = stream.getPosition();
                long target = Math.min(position + n, Math.max(position, stream.getLength()));
                stream.setPosition(target);
                return target - position;
            }
            return super.skip(n);
        }

        @Override
        public int available()
        {
            if (!stream.canSeek())
            {
                return 0;
            }
            return (int) Math.max(0, Math.min(Integer.MAX_VALUE, stream.getLength() - stream.getPosition()));
        }

        @Override
        public boolean markSupported()
        {
            return stream.canSeek();
        }

        @Override
        public void mark(int readLimit)
        {
            if (stream.canSeek())
            {
                mark = stream.getPosition();
            }
        }

        @Override
        public void reset() throws java.io.IOException
        {
            if (mark < 0)
            {
                throw new java.io.IOException("Mark not set");
            }
            stream.setPosition(mark);
        }

        @Override
        public void close()
        {
            stream.close();
        }
    }

    /**
     * A read-only, forward-only stream over a {@link java.io.InputStream}. The Java stream stays
     * with its owner: disposing this one leaves it open.
     */
    private static final class JavaInputStream extends Stream
    {
        private final InputStream input;
        private long position;

        JavaInputStream(InputStream input)
        {
            this.input = input;
        }

        @Override
        public boolean canRead()
        {
            return true;
        }

        @Override
        public boolean canSeek()
        {
            return false;
        }

        @Override
        public boolean canWrite()
        {
            return false;
        }

        @Override
        public long getLength()
        {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value)
        {
            throw new NotSupportedException();
        }

        @Override
        public long getPosition()
        {
            return position;
        }

        @Override
        public void setPosition(long value)
        {
            throw new NotSupportedException();
        }

        @Override
        public void flush()
        {
        }

        @Override
        public int read(byte[] buffer, int offset, int count)
        {
            try
            {
                int read = input.readNBytes(buffer, offset, count);
                position += read;
                return read;
            }
            catch (java.io.IOException e)
            {
                throw new IOException(e.getMessage(), e);
            }
        }

        @Override
        public void write(byte[] buffer, int offset, int count)
        {
            throw new NotSupportedException();
        }

        @Override
        public long seek(long offset, int origin)
        {
            throw new NotSupportedException();
        }

    }

    /**
     * A write-only, forward-only stream over a {@link java.io.OutputStream}. The Java stream stays
     * with its owner: disposing this one flushes it and leaves it open.
     */
    private static final class JavaOutputStream extends Stream
    {
        private final OutputStream output;
        private long position;

        JavaOutputStream(OutputStream output)
        {
            this.output = output;
        }

        @Override
        public boolean canRead()
        {
            return false;
        }

        @Override
        public boolean canSeek()
        {
            return false;
        }

        @Override
        public boolean canWrite()
        {
            return true;
        }

        @Override
        public long getLength()
        {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value)
        {
            throw new NotSupportedException();
        }

        @Override
        public long getPosition()
        {
            return position;
        }

        @Override
        public void setPosition(long value)
        {
            throw new NotSupportedException();
        }

        @Override
        public void flush()
        {
            try
            {
                output.flush();
            }
            catch (java.io.IOException e)
            {
                throw new IOException(e.getMessage(), e);
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int count)
        {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count)
        {
            try
            {
                output.write(buffer, offset, count);
                position += count;
            }
            catch (java.io.IOException e)
            {
                throw new IOException(e.getMessage(), e);
            }
        }

        @Override
        public long seek(long offset, int origin)
        {
            throw new NotSupportedException();
        }

        @Override
        protected void dispose(boolean disposing)
        {
            flush();
        }
    }

    /**
     * The stream behind {@link Stream#Null}.
     */
    private static final class NullStream extends Stream
    {
        @Override
        public boolean canRead()
        {
            return true;
        }

        @Override
        public boolean canSeek()
        {
            return true;
        }

        @Override
        public boolean canWrite()
        {
            return true;
        }

        @Override
        public long getLength()
        {
            return 0;
        }

        @Override
        public void setLength(long value)
        {
        }

        @Override
        public long getPosition()
        {
            return 0;
        }

        @Override
        public void setPosition(long value)
        {
        }

        @Override
        public void flush()
        {
        }

        @Override
        public int read(byte[] buffer, int offset, int count)
        {
            return 0;
        }

        @Override
        public void write(byte[] buffer, int offset, int count)
        {
        }

        @Override
        public long seek(long offset, int origin)
        {
            return 0;
        }
    }
}
