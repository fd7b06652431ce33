package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.system.io.Stream;

/**
 * A stream that several readers and writers share through StreamCache: it forwards every call to
 * the stream it wraps, counts the holders that took it (load and addRef add one, release and
 * StreamCache.store take one away), and gives all of them one object to lock on, its snapshot.
 * Disposing it closes the wrapped stream only when it was loaded to close it.
 */
public class SharedStream extends Stream implements ObjectSupplier
{
    private final Stream stream;
    private final boolean autoCloseInput;
    private final boolean immutable;
    private final Object syncRoot = new Object();
    private int refCount = 1;
    private boolean disposed;

    SharedStream(Stream stream, boolean autoCloseInput, boolean immutable)
    {
        this.stream = stream;
        this.autoCloseInput = autoCloseInput;
        this.immutable = immutable;
    }

    /**
     * Finds the shared stream behind value: value itself, or the stream that an OffsetStream
     * views. Returns false, with result[0] null, when there is none.
     */
    public static boolean tryGetSharedStream(Object value, SharedStream[] result)
    {
        Object current = value;
        while (current instanceof OffsetStream)
        {
            current = ((OffsetStream) current).getStream();
        }
        result[0] = current instanceof SharedStream ? (SharedStream) current : null;
        return result[0] != null;
    }

    /**
     * Returns the shared stream behind stream with one more holder counted, loading stream into
     * the cache when it is not shared yet.
     */
    public static SharedStream getSharedStream(Stream stream)
    {
        SharedStream[] found = { null };
        if (tryGetSharedStream(stream, found))
        {
            found[0].addRef();
            return found[0];
        }
        return StreamCache.getInstance().load(stream);
    }

    /**
     * The object to lock on while using stream: its snapshot when it supplies one, else the
     * stream itself, or a fresh object for null.
     */
    public static Object getSyncRoot(Object stream)
    {
        return getSyncRoot(stream, stream != null ? stream : new Object());
    }

    /**
     * The object to lock on while using stream: its snapshot when it supplies one, else fallback.
     */
    public static Object getSyncRoot(Object stream, Object fallback)
    {
        if (stream instanceof ObjectSupplier)
        {
            return ((ObjectSupplier) stream).getSnapshot();
        }
        return fallback;
    }

    @Override
    public Object getSnapshot()
    {
        return syncRoot;
    }

    /**
     * Returns the wrapped stream.
     */
    public Stream openStream()
    {
        return stream;
    }

    public synchronized void addRef()
    {
        refCount++;
    }

    public synchronized void release()
    {
        refCount--;
    }

    public synchronized int getRefCount()
    {
        return refCount;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    public boolean isImmutable()
    {
        return immutable;
    }

    @Override
    public boolean canRead()
    {
        return stream.canRead();
    }

    @Override
    public boolean canSeek()
    {
        return stream.canSeek();
    }

    @Override
    public boolean canWrite()
    {
        return !immutable && stream.canWrite();
    }

    @Override
    public long getLength()
    {
        return stream.getLength();
    }

    @Override
    public void setLength(long value)
    {
        stream.setLength(value);
    }

    @Override
    public long getPosition()
    {
        return stream.getPosition();
    }

    @Override
    public void setPosition(long value)
    {
        stream.setPosition(value);
    }

    @Override
    public void flush()
    {
        stream.flush();
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        return stream.read(buffer, offset, count);
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        stream.write(buffer, offset, count);
    }

    @Override
    public long seek(long offset, int origin)
    {
        return stream.seek(offset, origin);
    }

    @Override
    protected void dispose(boolean disposing)
    {
        if (disposed)
        {
            return;
        }
        disposed = true;
        StreamCache.getInstance().forget(this);
        if (disposing && autoCloseInput)
        {
            stream.dispose();
        }
    }
}
