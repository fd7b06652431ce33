package com.aspose.drawing.internal.streams;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.filesystem.SeekOrigin;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.io.Stream;

import java.nio.ByteBuffer;

/** 
 <em>Class implements simple readonly {@link Stream} wrapper around specified byte buffer limited by the length.</em>
 */
public class ByteBufferStream extends Stream
{

    /**
     * Stream position, kept apart from the buffer's own position, which read, write and
     * copyRangeTo overwrite on every call.
     */
    private long position;

    private ByteBuffer buffer;

    /**
     * Logical length. It may be less than the buffer capacity and it caps read, seek and copy
     * ranges.
     */
    private long length;



    /**
     * Initializes new instance of {@link ByteBufferStream} with specified length.
     *
     * @param memory Pointer to the memory buffer.
     * @param length The length of the memory buffer.
     */
    public ByteBufferStream(ByteBuffer memory, long length) {
        // The buffer is stored as given, so later changes to it show through the stream.
        if (memory == null) {
            throw new ArgumentNullException("pointer", "memory pointer is not defined.");
        }

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "length is less than zero.");
        }

        buffer = memory;
        this.length = length;
    }

    /**
     * Utility constructor for inheritors.
     */
    protected ByteBufferStream() {
        //ignored
    }

    /**
     * Gets a value indicating whether the current stream supports reading.
     */
    @Override
    public boolean canRead() {
        return true;
    }

    /**
     * Gets a value indicating whether the current stream supports seeking.
     */
    @Override
    public boolean canSeek() {
        return true;
    }

    /**
     * Gets a value indicating whether the current stream supports writing.
     */
    @Override
    public boolean canWrite() {
        return false;
    }

    /**
     * Gets the length in bytes of the stream.
     */
    @Override
    public long getLength() {
        return length;
    }

    /**
     * Setting of length is not supported in this case.
     */
    @Override
    public void setLength(long value) {
        throw new NotSupportedException("set stream length operation is not supported for readonly stream.");
    }

    /**
     * Gets or sets the position within the current stream.
     */
    @Override
    public long getPosition() {
        return position;
    }

    /**
     * No range check here. A position at or past the length makes read return 0.
     */
    @Override
    public void setPosition(long value) {
        this.position = value;
    }

    /**
     * Gets the actual internal buffer associated to given stream.
     *
     * @return The byte buffer which represent internal stream buffer.
     */
    public final ByteBuffer getBuffer() {
        return buffer;
    }

    protected final void setBuffer(ByteBuffer newBuffer) {
        buffer = newBuffer;
    }

    protected final long getLengthLimit() {
        return length;
    }

    protected final void setLengthLimit(long limit) {
        length = limit;
    }

    /**
     * No flush operation is needed in this implementation.
     */
    @Override
    public void flush() {
        //ignored
    }

    /**
     * Sets the position within the current stream.
     *
     * @param offset A byte offset relative to the origin parameter.
     * @param origin A value of type {@link SeekOrigin} indicating the reference point used to obtain the new position.
     * @return The new position within the current stream.
     */
    @Override
    public long seek(long offset, int origin) {
        long newPos;
        // Origins follow SeekOrigin: 0 is the beginning, 1 the current position, 2 the end.
        switch (origin) {
            case 0:
                newPos = offset;
                break;
            case 1:
                newPos = position + offset;
                break;
            case 2:
                newPos = length + offset;
                break;
            default:
                throw new NotSupportedException(StringFormatter.format("specified seek origin type is not supported: {0}", new Object[]{EnumExtensions.toString(SeekOrigin.class, origin)}));
        }

        // The new position must lie from 0 to length. On failure the position is left
        // unchanged.
        if (newPos < 0 || newPos > length) {
            throw new ArgumentOutOfRangeException("offset", "offset and origin do not specify a valid section in stream.");
        }

        position = newPos;
        return newPos;
    }

    /**
     * Reads a sequence of bytes from the current stream and advances the position within the stream by the number of
     * bytes read.
     *
     * @param buffer The buffer to write the data into.
     * @param offset The byte offset in array at which to begin writing data read from the stream.
     * @param count The maximum number of bytes to read.
     * @return The total number of bytes read into the buffer. This can be less than the number of bytes requested if
     * that many bytes are not currently available, or zero (0) if the end of the stream has been reached.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        validateRange(buffer, offset, count);
        // Example: length 10, position 7, count 5 gives 3 bytes. At or past the end the result is
        // 0 or negative and nothing is read.
        long availBytes = MathUtil.min(count, this.length - this.position);
        if (availBytes <= 0) {
            return 0;
        }

        // The cast limits addressable positions to int range.
        this.buffer.position((int) this.position);
        this.buffer.get(buffer, offset, (int) availBytes);
        this.position += availBytes;

        return (int) availBytes;
    }

    /**
     * Write operation in not supported in this implementation. Therefore this method will raise exception.
     */
    @Override
    public void write(byte[] buffer, int offset, int count) {
        throw new NotSupportedException("write operation is not supported for readonly stream.");
    }

    /**
     * Copies internal memory buffer into specified one.
     *
     * @param destination Destination buffer.
     */
    public void copyTo(ByteBuffer destination) {
        copyTo(destination, 0);
    }

    /**
     * Copies internal memory buffer into specified one.
     *
     * @param destination   Destination buffer.
     * @param startPosition Start position.
     */
    public void copyTo(ByteBuffer destination, long startPosition) {
        // Copies everything from startPosition up to the logical length.
        copyRangeTo(destination, startPosition, length - startPosition);
    }

    /**
     * Copies internal memory buffer into specified one.
     *
     * @param destination Destination buffer.
     * @param startPos    Start position.
     * @param length      Length to be copied.
     */
    public void copyRangeTo(ByteBuffer destination, long startPos, long length) {
        if (destination == null) {
            throw new ArgumentNullException("destMemory", "destination memory pointer is not defined.");
        }

        // startPos must name an existing byte, so an empty stream always throws here.
        if (startPos < 0 || startPos >= this.length) {
            throw new ArgumentOutOfRangeException("startPosition", "start position is outside the range of valid indexes for stream.");
        }

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "length is less than zero.");
        }

        if (startPos + length > this.length) {
            throw new ArgumentOutOfRangeException("startPosition", "start position and stream do not specify a valid section in stream.");
        }

        // The slice starts at startPos. Lowering its limit to length copies exactly that many
        // bytes, and destination.put throws BufferOverflowException if destination has fewer bytes
        // remaining.
        buffer.position((int) startPos);
        ByteBuffer segment = buffer.slice();
        segment.limit((int) length);
        destination.put(segment);
    }

    protected final void validateRange(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "buffer is null.");
        }

        // offset must index an existing element, even when count is 0.
        if (offset < 0 || offset >= buffer.length) {
            throw new ArgumentOutOfRangeException("offset", "offset is outside the range of valid indexes for buffer.");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "count is less than zero.");
        }

        // Example: buffer length 8 and offset 5 allow a count of up to 3.
        if (offset + count > buffer.length) {
            throw new ArgumentOutOfRangeException("offset", "offset and count do not specify a valid section in buffer.");
        }
    }
}
