/*
 * Presents a byte range of another stream, starting at offset and optionally bounded by length, as
 * a stream with its own position. Each read or write locks on the snapshot object the inner stream
 * supplies, seeks the inner stream to offset plus position, does the operation and seeks back. A
 * stream that supplies no snapshot is first loaded through StreamCache and stored back there on
 * dispose. Without a length the window reaches the inner stream's end.
 */
package com.aspose.drawing.internal.stream;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.ObjectSupplier;
import com.aspose.drawing.internal.geometry2.SharedStream;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.io.Stream;

/**
 Provides access of raw memory of stream within a specified window.
 */
public class WindowedStream extends Stream implements ObjectSupplier, Disposable
{
    private final Stream inner;
    private final long offset;
    /**
     * UNSET means unbounded: getLength is worked out from the inner stream, setLength resizes the
     * inner stream, and counts are not clamped.
     */
    private long length = UNSET;
    /**
     * Position relative to the window, kept apart from the inner stream's own position.
     */
    private long position;
    /**
     * Taken from the inner stream's getSnapshot, so windows synchronize on what that stream
     * supplies.
     */
    private final Object lock;
    private boolean wrapped;

    private static final int UNSET = -1;

    public WindowedStream(Stream stream)
        
    {
        this(stream, 0);
    }

    public WindowedStream(Stream stream, long offset)
        
    {
        // A stream that supplies a snapshot is used as is; otherwise StreamCache.load provides one
        // the cast assumes supplies it, and wrapped marks it for return on dispose.
        ObjectSupplier supplier = TypeHelper.safeCast(stream, ObjectSupplier.class);
        if (supplier != null)
        {
            lock = supplier.getSnapshot();
        }
        else
        {
            stream = StreamCache.getInstance().load(stream);
            lock = ((ObjectSupplier)stream).getSnapshot();

            wrapped = true;
        }

        inner = stream;
        this.offset = offset;
    }

    public WindowedStream(Stream stream, long offset, long length)
    {
        this(stream, offset);

        // Example: inner length 100 and offset 30 accept a length up to 70; 71 is rejected.
        if (length < 0 || offset + length > stream.getLength())
        {
            throw new ArgumentOutOfRangeException("length");
        }

        this.length = length;
    }

    @Override
    public boolean canRead() {
        synchronized (lock)
        {
            return inner.canRead();
        }
    }

    @Override
    public boolean canSeek() {
        synchronized (lock)
        {
            return inner.canSeek();
        }
    }

    @Override
    public boolean canWrite() {
        synchronized (lock)
        {
            return inner.canWrite();
        }
    }

    @Override
    public long getLength() {
        // A bounded window reports its fixed length; unbounded, inner length 100 with offset 30
        // gives 70.
        if (length != UNSET)
        {
            return length;
        }

        synchronized (lock)
        {
            return inner.getLength() - offset;
        }
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setPosition(long value)  {
        // Capped only when bounded: length 70 and value 90 give 70. Unbounded windows accept any
        // value.
        if (length != UNSET)
        {
            value = Math.min(value, length);
        }

        position = value;
    }

    public Stream getInnerStream() {
        return inner;
    }

    @Override
    public Object getSnapshot() {
        return lock;
    }

    @Override
    public void flush() {
        synchronized (lock)
        {
            inner.flush();
        }
    }

    @Override
    public long seek(long offset, int origin)  {
        switch (origin)
        {
            case 0: // begin
                position = offset;
                break;
            case 1: // current
                position += offset;
                break;
            case 2: // end
                // Counts from the end: length 60 with offset -10 gives 50. The position is
                // assigned directly, without setPosition's cap.
                position = getLength() + offset;
                break;
            default:
                throw new ArgumentOutOfRangeException("origin");
        }
        return position;
    }

    @Override
    public void setLength(long value)  {
        // Bounded windows change only their own length; the inner stream is untouched.
        if (length != UNSET)
        {
            length = value;
        }
        else
        {
            synchronized (lock)
            {
                inner.setLength(value);
            }
        }
    }

    // Reads one byte at the current position within the window; the inner stream position is restored.
    @Override
    public int readByte() {
        int result = -1;
        synchronized (lock)
        {
            // clampCount(1) is not positive at or past the end of a bounded window, so -1 is
            // returned and the inner stream is not moved.
            if (0 < clampCount(1))
            {
                Stream innerStream = this.inner;
                long savedPosition = innerStream.getPosition();
                innerStream.seek(this.position + this.offset, 0);
                result = innerStream.readByte();
                innerStream.seek(savedPosition, 0);
            }
        }
        // Advances even when nothing was read; with length 70 at position 70, setPosition(71) caps
        // it back to 70.
        setPosition(this.position + 1);
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int count)  {
        int result = 0;
        synchronized (lock)
        {
            // Example: length 70, position 65 and count 10 give 5 bytes to read.
            int available = clampCount(count);
            if (available > 0)
            {
                long savedPosition = inner.getPosition();
                inner.seek(this.position + this.offset, 0);
                result = inner.read(buffer, offset, available);
                // Seeking back leaves the inner stream where other users of it left it.
                inner.seek(savedPosition, 0);
            }
        }
        // Moves by the bytes actually read, assigned directly without setPosition's cap.
        this.position += result;
        return result;
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        int written;
        synchronized (lock)
        {
            // In a bounded window only as many bytes as fit before its end are written; the rest
            // of buffer is not written.
            written = clampCount(count);
            if (written > 0)
            {
                long savedPosition = inner.getPosition();
                inner.seek(this.position + this.offset, 0);
                inner.write(buffer, offset, written);
                inner.seek(savedPosition, 0);
            }
        }

        setPosition(this.position + written);
    }

    @Override
    public void dispose(boolean disposing)
    {
        // Only a stream loaded from StreamCache by the constructor is stored back; a caller's own
        // stream is left to the caller.
        if (disposing && wrapped)
        {
            SharedStream sharedStream = TypeHelper.safeCast(inner, SharedStream.class);
            if (sharedStream != null)
            {
                StreamCache.getInstance().store(sharedStream);
            }
        }
        super.dispose(disposing);
    }

    private int clampCount(int count)
    {
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("required", "Negative value");
        }

        if (length == UNSET)
        {
            return count;
        }

        // Zero or negative when position is at or past a bounded window's end, which seek can
        // cause; read and readByte skip the inner stream then.
        return Math.min(count, (int) (getLength() - position));
    }
}
