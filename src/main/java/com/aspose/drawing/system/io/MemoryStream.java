package com.aspose.drawing.system.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.IO.IOException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;

/**
 * A stream whose backing store is a byte array. A stream made with the default or capacity
 * constructor grows as it is written; one made over a given array keeps that array.
 */
public class MemoryStream extends Stream
{
    private byte[] buffer;
    /**
     * Index in the buffer of the stream's first byte.
     */
    private final int origin;
    /**
     * Position and length, both counted from the buffer's start.
     */
    private int position;
    private int length;
    private int capacity;
    private final boolean expandable;
    private final boolean writable;
    private boolean isOpen = true;

    /**
     * Initializes a new expandable stream with a capacity of zero.
     */
    public MemoryStream()
    {
        this(0);
    }

    /**
     * Initializes a new expandable stream.
     *
     * @param capacity The initial size of the buffer.
     */
    public MemoryStream(int capacity)
    {
        if (capacity < 0)
        {
            throw new ArgumentOutOfRangeException("capacity");
        }
        this.buffer = new byte[capacity];
        this.capacity = capacity;
        this.origin = 0;
        this.expandable = true;
        this.writable = true;
    }

    /**
     * Initializes a new non-resizable, writable stream over the array.
     *
     * @param buffer The bytes of the stream.
     */
    public MemoryStream(byte[] buffer)
    {
        this(buffer, true);
    }

    /**
     * Initializes a new non-resizable stream over the array.
     *
     * @param buffer The bytes of the stream.
     * @param writable Whether the stream can be written.
     */
    public MemoryStream(byte[] buffer, boolean writable)
    {
        this(buffer, 0, buffer == null ? 0 : buffer.length, writable, false);
    }

    /**
     * Initializes a new non-resizable, writable stream over a part of the array.
     *
     * @param buffer The array.
     * @param index The index of the stream's first byte in the array.
     * @param count The length of the stream.
     */
    public MemoryStream(byte[] buffer, int index, int count)
    {
        this(buffer, index, count, true, false);
    }

    /**
     * Initializes a new non-resizable stream over a part of the array.
     *
     * @param buffer The array.
     * @param index The index of the stream's first byte in the array.
     * @param count The length of the stream.
     * @param writable Whether the stream can be written.
     * @param publiclyVisible Kept for the callers' form; {@link #getBuffer()} always hands out the array.
     */
    public MemoryStream(byte[] buffer, int index, int count, boolean writable, boolean publiclyVisible)
    {
        if (buffer == null)
        {
            throw new ArgumentNullException("buffer");
        }
        if (index < 0)
        {
            throw new ArgumentOutOfRangeException("index");
        }
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count");
        }
        if (buffer.length - index < count)
        {
            throw new ArgumentException("The offset and count exceed the buffer length.");
        }
        this.buffer = buffer;
        this.origin = index;
        this.position = index;
        this.length = index + count;
        this.capacity = index + count;
        this.expandable = false;
        this.writable = writable;
    }

    /**
     * Reads the Java stream to its end into a new stream, positioned at its start.
     *
     * @param input The stream to read; it is left open.
     * @return the new stream, or {@code null} for {@code null}.
     * @throws java.io.IOException if the Java stream fails.
     */
    public static MemoryStream fromInputStream(java.io.InputStream input) throws java.io.IOException
    {
        if (input == null)
        {
            return null;
        }
        byte[] data = input.readAllBytes();
        MemoryStream stream = new MemoryStream(data.length);
        stream.write(data, 0, data.length);
        stream.setPosition(0);
        return stream;
    }

    @Override
    public boolean canRead()
    {
        return isOpen;
    }

    @Override
    public boolean canSeek()
    {
        return isOpen;
    }

    @Override
    public boolean canWrite()
    {
        return isOpen && writable;
    }

    /**
     * @return the number of bytes allocated for the stream.
     */
    public int getCapacity()
    {
        ensureOpen();
        return capacity - origin;
    }

    /**
     * Sets the number of bytes allocated for the stream; only an expandable stream may change it.
     *
     * @param value The new capacity.
     */
    public void setCapacity(int value)
    {
        ensureOpen();
        if (value < length - origin)
        {
            throw new ArgumentOutOfRangeException("value");
        }
        if (!expandable && value != getCapacity())
        {
            throw new NotSupportedException("Memory stream is not expandable.");
        }
        if (expandable && value != capacity)
        {
            byte[] newBuffer = new byte[value];
            System.arraycopy(buffer, 0, newBuffer, 0, length);
            buffer = newBuffer;
            capacity = value;
        }
    }

    @Override
    public long getLength()
    {
        ensureOpen();
        return length - origin;
    }

    @Override
    public void setLength(long value)
    {
        ensureWritable();
        if (value < 0 || value > Integer.MAX_VALUE - origin)
        {
            throw new ArgumentOutOfRangeException("value");
        }
        int newLength = origin + (int) value;
        if (!ensureCapacity(newLength) && newLength > length)
        {
            java.util.Arrays.fill(buffer, length, newLength, (byte) 0);
        }
        length = newLength;
        if (position > newLength)
        {
            position = newLength;
        }
    }

    @Override
    public long getPosition()
    {
        ensureOpen();
        return position - origin;
    }

    @Override
    public void setPosition(long value)
    {
        ensureOpen();
        if (value < 0 || value > Integer.MAX_VALUE - origin)
        {
            throw new ArgumentOutOfRangeException("value");
        }
        position = origin + (int) value;
    }

    @Override
    public long seek(long offset, int origin)
    {
        ensureOpen();
        long start;
        switch (origin)
        {
            case 0:
                start = this.origin;
                break;
            case 1:
                start = position;
                break;
            case 2:
                start = length;
                break;
            default:
                throw new ArgumentException("Invalid seek origin.");
        }
        long target = start + offset;
        if (target < this.origin)
        {
            throw new IOException("An attempt was made to move the position before the beginning of the stream.");
        }
        if (target > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("offset");
        }
        position = (int) target;
        return position - this.origin;
    }

    @Override
    public void flush()
    {
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        checkArguments(buffer, offset, count);
        ensureOpen();
        int available = Math.max(0, Math.min(length - position, count));
        if (available > 0)
        {
            System.arraycopy(this.buffer, position, buffer, offset, available);
            position += available;
        }
        return available;
    }

    @Override
    public int readByte()
    {
        ensureOpen();
        if (position >= length)
        {
            return -1;
        }
        return buffer[position++] & 0xFF;
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        checkArguments(buffer, offset, count);
        ensureWritable();
        int end = position + count;
        if (end < 0)
        {
            throw new IOException("Stream too long.");
        }
        prepareWrite(end);
        System.arraycopy(buffer, offset, this.buffer, position, count);
        position = end;
    }

    @Override
    public void writeByte(byte value)
    {
        ensureWritable();
        prepareWrite(position + 1);
        buffer[position++] = value;
    }

    /**
     * Hands out the array behind the stream; its bytes past {@link #getLength()} are unused.
     *
     * @return the backing array.
     */
    public byte[] getBuffer()
    {
        return buffer;
    }

    /**
     * @return a copy of the stream's bytes, whatever the position.
     */
    public byte[] toArray()
    {
        byte[] copy = new byte[length - origin];
        System.arraycopy(buffer, origin, copy, 0, copy.length);
        return copy;
    }

    /**
     * Writes the whole content of this stream to another stream.
     *
     * @param stream The stream to write to.
     */
    public void writeTo(Stream stream)
    {
        ensureOpen();
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        stream.write(buffer, origin, length - origin);
    }

    @Override
    protected void dispose(boolean disposing)
    {
        isOpen = false;
    }

    /**
     * Grows the buffer as needed before bytes are written up to the end index, and zeroes any gap
     * between the old length and the position.
     */
    private void prepareWrite(int end)
    {
        if (end > length)
        {
            if (!ensureCapacity(end) && position > length)
            {
                java.util.Arrays.fill(buffer, length, position, (byte) 0);
            }
            length = end;
        }
    }

    /**
     * @return {@code true} if a new, zeroed buffer was allocated.
     */
    private boolean ensureCapacity(int value)
    {
        if (value <= capacity)
        {
            return false;
        }
        if (!expandable)
        {
            throw new NotSupportedException("Memory stream is not expandable.");
        }
        // Doubles, so a run of small writes costs amortized constant time per byte.
        long doubled = Math.min(2L * capacity, Integer.MAX_VALUE - 8);
        setCapacity((int) Math.max(Math.max(value, 256), doubled));
        return true;
    }

    private void ensureOpen()
    {
        if (!isOpen)
        {
            throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
        }
    }

    private void ensureWritable()
    {
        ensureOpen();
        if (!writable)
        {
            throw new NotSupportedException("Stream does not support writing.");
        }
    }

    private static void checkArguments(byte[] buffer, int offset, int count)
    {
        if (buffer == null)
        {
            throw new ArgumentNullException("buffer");
        }
        if (offset < 0)
        {
            throw new ArgumentOutOfRangeException("offset");
        }
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count");
        }
        if (buffer.length - offset < count)
        {
            throw new ArgumentException("The offset and count exceed the buffer length.");
        }
    }
}
