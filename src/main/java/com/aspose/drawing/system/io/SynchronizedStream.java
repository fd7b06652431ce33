/*
 * Wraps another stream and sends every call shown through a synchronized block on one private
 * lock, so threads using this wrapper reach the wrapped stream one call at a time. Each member
 * only forwards to the wrapped stream and adds no state of its own beyond the lock.
 */
package com.aspose.drawing.system.io;

class SynchronizedStream extends Stream
{

    private final Stream wrappedStream;
    /**
     * The lock is a private object, so code outside this class cannot take it. Calls made straight
     * on the wrapped stream bypass it.
     */
    private final Object lock;

    SynchronizedStream(Stream stream)
    {
        this.wrappedStream = stream;
        this.lock = new Object();
    }

    @Override
    public boolean canRead()
    {
        synchronized (this.lock)
        {
            return this.wrappedStream.canRead();
        }
    }

    @Override
    public boolean canSeek()
    {
        synchronized (this.lock)
        {
            return this.wrappedStream.canSeek();
        }
    }

    @Override
    public boolean canWrite()
    {
        synchronized (this.lock)
        {
            return this.wrappedStream.canWrite();
        }
    }

    @Override
    public long getLength()
    {
        synchronized (this.lock)
        {
            return this.wrappedStream.getLength();
        }
    }

    @Override
    public long getPosition()
    {
        synchronized (this.lock)
        {
            return this.wrappedStream.getPosition();
        }
    }

    @Override
    public void setPosition(long value)
    {
        synchronized (this.lock)
        {
            this.wrappedStream.setPosition(value);
        }
    }

    @Override
    public void flush()
    {
        synchronized (this.lock)
        {
            this.wrappedStream.flush();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count){
        synchronized (this.lock)
        {
            return this.wrappedStream.read(buffer, offset, count);
        }
    }

    @Override
    public int readByte()
    {
        synchronized (this.lock)
        {
            return this.wrappedStream.readByte();
        }
    }

    /**
     * Each call takes the lock on its own. Another thread can run between a seek and a following
     * read, so the pair is not atomic.
     */
    @Override
    public long seek(long offset, int origin)
    {
        synchronized (this.lock)
        {
            return this.wrappedStream.seek(offset, origin);
        }
    }

    @Override
    public void setLength(long value)
    {
        synchronized (this.lock){
            this.wrappedStream.setLength(value);
        }
    }

    /**
     * The lock is held for the whole delegated write, so two writes through this wrapper never run
     * at the same time.
     */
    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        synchronized (this.lock)
        {
            this.wrappedStream.write(buffer, offset, count);
        }
    }

    @Override
    public void writeByte(byte value)
    {
        synchronized (this.lock)
        {
            this.wrappedStream.writeByte(value);
        }
    }
}
