package com.aspose.drawing.system.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.TextWriter;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Implements a {@link TextWriter} for writing characters to a
 * stream in a particular encoding.
 */
@SerializableAttribute
public class StreamWriter
    extends TextWriter
{
    /**
     * Set once in initialize and cleared on dispose; all encoding goes through this instance.
     */
    private ByteEncoder encoding;
    private Stream baseStream;
    private static final int DEFAULT_BUFFER_SIZE = 1024;
    private static final int DEFAULT_FILE_BUFFER_SIZE = 4096;
    private static final int MIN_BUFFER_SIZE = 256;
    private byte[] byteBuffer;
    private char[] charBuffer;
    private int bytePos;
    private int charPos;
    private boolean autoFlush;
    private boolean disposed;
    private boolean preambleWritten;

    /**
     * Returns an object that will quietly consume any data written to it
     */
    public static StreamWriter Null = new StreamWriter(Stream.Null, ByteEncoder.getDefaultEncoding(), 1);

    /**
     * Held at false, so every write, flush and close below reaches the base stream; the checks are
     * compile-time constant.
     */
    private static final boolean disabledFlag = false;

    /**
     * Initializes a new instance of the {@link StreamWriter} class for the specified stream by using the default encoding and the default buffer size.
     *
     * @param stream
     *     The stream to write to.
     */
    public StreamWriter(Stream stream)
    {
        this(stream, ByteEncoder.getDefaultEncoding(), DEFAULT_BUFFER_SIZE);
    }

    /**
     * Initializes a new instance of the {@link StreamWriter} class for the specified stream with the specified encoding.
     *
     * @param stream
     *     The stream to write to.
     * @param encoding
     *     The character encoding to use.
     */
    public StreamWriter(Stream stream, ByteEncoder encoding)
    {
        this(stream, encoding, DEFAULT_BUFFER_SIZE);
    }

    /**
     * Shared by both constructor paths and run after baseStream is assigned, because it reads the
     * stream's position.
     */
    void initialize(ByteEncoder encoding, int bufferSize)
    {
        this.encoding = encoding;
        bytePos = 0;
        charPos = 0;
        // Sizes below MIN_BUFFER_SIZE are raised to it; the Null writer asks for 1 and gets 256
        // chars.
        int len = Math.max(bufferSize, MIN_BUFFER_SIZE);
        charBuffer = new char[len];
        // Sized for the worst-case encoding of a full char buffer, so flushCharBuffer can encode
        // every pending char in one call.
        byteBuffer = new byte[encoding.getMaxByteCount(len)];
        // A seekable stream already past position 0 gets no preamble, so appended text never
        // carries a mark in the middle of the data; non-seekable streams always get one before the
        // first bytes.
        if (baseStream.canSeek() && baseStream.getPosition() > 0)
            preambleWritten = true;
    }

    /**
     * Initializes a new instance of the {@link StreamWriter} class for the specified stream with the specified character encoding and buffer size.
     *
     * @param stream
     *     The stream to write to.
     * @param encoding
     *     The character encoding to use.
     * @param bufferSize
     *     The buffer size to use when writing to the stream.
     */
    public StreamWriter(Stream stream, ByteEncoder encoding, int bufferSize)
    {
        if (null == stream) throw new ArgumentNullException("stream"); //$NON-NLS-1$
        if (null == encoding) throw new ArgumentNullException("encoding"); //$NON-NLS-1$
        // Zero or negative sizes are rejected here, before initialize could raise them to the
        // minimum.
        if (bufferSize <= 0) throw new ArgumentOutOfRangeException("bufferSize"); //$NON-NLS-1$
        if (!stream.canWrite()) throw new ArgumentException("Can not write to stream"); //$NON-NLS-1$
        // Must be assigned before initialize, which asks the stream whether it can seek and where
        // it is.
        this.baseStream = stream;
        this.initialize(encoding, bufferSize);
    }

    /**
     * Initializes a new instance of the {@link StreamWriter} class for the specified file on the specified path, with the default encoding and the default buffer size.
     *
     * @param path
     *     The complete file path to write to.
     */
    public StreamWriter(String path)
    {
        this(path, false, ByteEncoder.getDefaultEncoding(), DEFAULT_FILE_BUFFER_SIZE);
    }

    /**
     * Initializes a new instance of the {@link StreamWriter} class for the specified file on the specified path.
     *
     * @param path
     *     The complete file path to write to.
     * @param append
     *     <code>true</code> to append data to the file; <code>false</code> to overwrite the file.
     */
    public StreamWriter(String path, boolean append)
    {
        this(path, append, ByteEncoder.getDefaultEncoding(), DEFAULT_FILE_BUFFER_SIZE);
    }

    /**
     * Initializes a new instance of the {@link StreamWriter} class for the specified file on the specified path.
     *
     * @param path
     *     The complete file path to write to.
     * @param append
     *     <code>true</code> to append data to the file; <code>false</code> to overwrite the file.
     * @param encoding
     *     The character encoding to use.
     */
    public StreamWriter(String path, boolean append, ByteEncoder encoding)
    {
        this(path, append, encoding, DEFAULT_FILE_BUFFER_SIZE);
    }

    /**
     * Initializes a new instance of the {@link StreamWriter} class for the specified file on the specified path.
     *
     * @param path
     *     The complete file path to write to.
     * @param append
     *     <code>true</code> to append data to the file; <code>false</code> to overwrite the file.
     * @param encoding
     *     The character encoding to use.
     * @param bufferSize
     *     The buffer size to use when writing to the stream.
     */
    public StreamWriter(String path, boolean append, ByteEncoder encoding, int bufferSize)
    {
        if (path == null) throw new ArgumentNullException("path"); //$NON-NLS-1$
        if (null == encoding) throw new ArgumentNullException("encoding"); //$NON-NLS-1$
        if (bufferSize <= 0) throw new ArgumentOutOfRangeException("bufferSize"); //$NON-NLS-1$
        int mode = append? 6 : 2;
        this.baseStream = new FileStream(path, mode, 2, 1);
        // When appending, the position moves to the end, so a non-empty file skips the preamble in
        // initialize and an empty one still gets it.
        if (append)
            this.baseStream.setPosition(this.baseStream.getLength());
        else
            this.baseStream.setLength(0);

        this.initialize(encoding, bufferSize);
    }

    public boolean getAutoFlush()
    {
        return this.autoFlush;
    }

    /**
     * Turning auto-flush on writes out anything already buffered straight away.
     */
    public void setAutoFlush(boolean value)
    {
        this.autoFlush = value;
        if (this.autoFlush)
            this.flush();
    }

    private String newLine = System.lineSeparator();

    /**
     * Gets the line end that writers over this one write, by default the platform's.
     */
    public String getNewLine()
    {
        return this.newLine;
    }

    public void setNewLine(String value)
    {
        this.newLine = value == null ? System.lineSeparator() : value;
    }

    public Stream getBaseStream()
    {
        return this.baseStream;
    }

    /**
     * Returns the character encoding in which the output is written.
     */
    @Override
    public ByteEncoder getEncoding()
    {
        return this.encoding;
    }

    /**
     * Flushes, marks the writer disposed, then closes the base stream even if flushing threw. The
     * first failure is rethrown only after the fields are cleared. A repeated call skips flush and
     * close but clears the fields again.
     */
    @Override
    protected void dispose(boolean disposing)
    {
        RuntimeException disposeException = null;
        // Dispose managed resources.
        if (!this.disposed && disposing)
        {
            if (this.baseStream != null)
            {
                try
                {
                    this.flush();
                }
                catch (RuntimeException e)
                {
                    disposeException = e;
                }
                // Set only after flush, because flush throws on a disposed writer.
                this.disposed = true;
                // Dispose base stream even if flush failed.
                try
                {
                    if (!disabledFlag)
                        this.baseStream.close();
                }
                catch (RuntimeException e)
                {
                    // A flush failure takes precedence; a close failure is reported only if
                    // flushing succeeded.
                    if (disposeException == null)
                        disposeException = e;
                }
            }
        }
        this.baseStream = null;
        this.byteBuffer = null;
        this.encoding = null;
        this.charBuffer = null;
        if (disposeException != null)
            throw disposeException;
    }

    /**
     * Pending chars are encoded into the byte buffer first; the base stream is written and flushed
     * only when that leaves bytes pending.
     */
    @Override
    public void flush()
    {
        this.ensureNotDisposed();
        this.flushCharBuffer();
        if (!disabledFlag && this.bytePos > 0)
        {
            this.flushByteBuffer();
            this.baseStream.flush();
        }
    }

    /**
     * The preamble goes out once, just ahead of the first non-empty byte write; an empty preamble
     * still marks it as written.
     */
    private void flushByteBuffer()
    {
        if (!this.preambleWritten && this.bytePos > 0)
        {
            byte[] preamble = this.encoding.getPreamble();
            if (preamble.length > 0)
                this.baseStream.write(preamble, 0, preamble.length);
            this.preambleWritten = true;
        }

        if (!disabledFlag)
            this.baseStream.write(this.byteBuffer, 0, this.bytePos);
        this.bytePos = 0;
    }

    /**
     * Pending bytes are written first so encoding starts at bytePos 0, into space sized for a full
     * char buffer. The encoded bytes stay buffered until the next flushByteBuffer.
     */
    private void flushCharBuffer()
    {
        if (this.bytePos > 0)
            this.flushByteBuffer();

        if (this.charPos > 0)
        {
            int encodedLength = this.encoding.getBytes(charBuffer, 0, charPos, byteBuffer, bytePos);
            this.bytePos += encodedLength;
            charPos=0;
        }
    }

    /**
     * Each write overload checks for disposal and honours auto-flush after buffering.
     */
    @Override
    public void write(char[] buffer, int index, int count)
    {
        if (buffer == null)
            throw new ArgumentNullException("buffer");
        if (index < 0)
            throw new ArgumentOutOfRangeException("index", "< 0");
        if (count < 0)
            throw new ArgumentOutOfRangeException("count", "< 0");
        // Written as a subtraction so that index + count cannot overflow int; index 1 with count
        // Integer.MAX_VALUE still fails here.
        if (index > buffer.length - count)
            throw new ArgumentException("index + count > buffer.Length");

        this.ensureNotDisposed();
        this.writeChars(buffer, index, count);
        if (this.autoFlush)
            this.flush();
    }

    /**
     * Copies as much as fits and flushes the char buffer when it is full. With 256 slots, charPos
     * 200 and count 100, it copies 56, flushes, then copies 44, leaving charPos 44.
     */
    private void writeChars(char[] buffer, int index, int count)
    {
        int curIndex = index;
        while (count > 0)
        {
            int chunk = this.charBuffer.length - this.charPos;
            if (chunk == 0)
            {
                this.flushCharBuffer();
                chunk = this.charBuffer.length;
            }

            if (chunk > count)
                chunk = count;
            System.arraycopy(buffer, curIndex, this.charBuffer, charPos, chunk);

            count -= chunk;
            curIndex += chunk;
            this.charPos += chunk;
        }
    }

    /**
     * Same chunking as writeChars, but it reads chars from the string one at a time.
     */
    private void writeString(String str)
    {
        int count = str.length();
        int curIndex = 0;
        while (count > 0)
        {
            int chunk = this.charBuffer.length - this.charPos;
            if (chunk == 0)
            {
                this.flushCharBuffer();
                chunk = this.charBuffer.length;
            }
            if (chunk > count)
                chunk = count;

            for (int i = 0; i < chunk; i++)
                this.charBuffer[i + this.charPos] = str.charAt(i + curIndex);

            count -= chunk;
            curIndex += chunk;
            this.charPos += chunk;
        }
    }

    @Override
    public void write(char value)
    {
        this.ensureNotDisposed();
        // Flushes before storing, so a full buffer is emptied rather than overrun.
        if (this.charPos >= this.charBuffer.length)
            this.flushCharBuffer();

        this.charBuffer[this.charPos++] = value;

        if (this.autoFlush)
            this.flush();
    }

    @Override
    public void write(char[] buffer)
    {
        this.ensureNotDisposed();
        // A null array writes nothing but still triggers auto-flush.
        if (buffer != null)
            this.writeChars(buffer, 0, buffer.length);
        if (this.autoFlush)
            this.flush();
    }

    @Override
    public void write(String value)
    {
        this.ensureNotDisposed();
        // A null string writes nothing but still triggers auto-flush.
        if (value != null)
            this.writeString(value);
        if (this.autoFlush)
            this.flush();
    }

    @Override
    public void close()
    {
        this.dispose(true);
    }

    private void ensureNotDisposed()
    {
        if (this.disposed)
            throw new ObjectDisposedException("StreamWriter"); //$NON-NLS-1$
    }
}
