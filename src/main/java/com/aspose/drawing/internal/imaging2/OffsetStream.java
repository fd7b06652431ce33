/*
 * Presents a stream as a view that starts at a fixed offset inside another stream. Positions,
 * lengths and begin-relative seeks are shifted by startPosition, while reads and writes go
 * straight to the inner stream at its current position. Construction uses a stream that is already
 * an ObjectSupplier as it is, or otherwise obtains one from StreamCache, and records a sync root
 * from SharedStream for getSnapshot. Bulk helpers read ranges in chunks, copy to other streams or
 * files, and call an overridable onWrapped hook before copying data. On disposal an owned inner
 * stream is disposed, while a cache-provided stream that is not owned is stored back in
 * StreamCache.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.adapters.StreamOutputStream;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.geometry2.ObjectSupplier;
import com.aspose.drawing.internal.geometry2.SharedStream;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.streams3.StreamUtils;
import com.aspose.drawing.internal.streams3.StreamWriter2;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

public class OffsetStream extends DisposableBase implements ObjectSupplier {

    /**
     * Default chunk size for readRange and copyBytesTo, and the buffer size that copyTo and
     * saveToFile pass to copyRange.
     */
    public static final int BUFFER_SIZE = 8192;
    /**
     * Offset in the inner stream that this view treats as position 0; getPosition, getLength and
     * begin-relative seeks subtract or add it.
     */
    protected final long startPosition;
    /**
     * Sync root taken from SharedStream at construction and combined with the current stream again
     * in getSnapshot.
     */
    private final Object streamLink;
    /**
     * True when StreamCache returned a different stream than the one passed in; if the view does
     * not own it, disposeStreams then stores the shared stream back in StreamCache.
     */
    private final boolean isWrapped;
    private Stream innerStream;
    // Check if the underlying stream must be disposed with this instance
    private boolean ownsStream;

    public OffsetStream(InputStream stream) {
        this(Stream.fromJava(stream));
    }

    public OffsetStream(Stream stream) {
        this(stream, false);
    }

    public OffsetStream(InputStream stream, boolean isOwner) {
        this(Stream.fromJava(stream), isOwner, false);
    }

    public OffsetStream(Stream stream, boolean isOwner) {
        this(stream, isOwner, false);
    }

    /**
     * The view starts wherever the given stream is positioned now. A stream that is already an
     * ObjectSupplier is used directly; any other stream goes through StreamCache, which may return
     * a different stream, and isWrapped records that.
     */
    protected OffsetStream(Stream stream, boolean isOwner, boolean isShared) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        this.ownsStream = isOwner;
        startPosition = stream.getPosition();

        Stream preparedStream = stream instanceof ObjectSupplier
                ? stream
                : StreamCache.getInstance().load(stream, isShared, isOwner);
        this.innerStream = preparedStream;
        this.isWrapped = preparedStream != stream;

        this.streamLink = SharedStream.getSyncRoot(preparedStream, stream);
    }

    OffsetStream(Stream stream, long startPosition, boolean isOwner) {
        this(stream, startPosition, isOwner, false);
    }

    OffsetStream(Stream stream, long startPosition, boolean isOwner, boolean isShared) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        // Zero is accepted even for an empty stream; any other start must lie inside the stream,
        // so for a 10-byte stream 9 passes and 10 throws.
        if (startPosition < 0 || (startPosition != 0 && startPosition >= stream.getLength())) {
            throw new ArgumentOutOfRangeException("startPosition");
        }

        this.ownsStream = isOwner;
        this.startPosition = startPosition;

        // Same preparation as the other constructor, except that the cache load is not given the
        // ownership flag.
        Stream preparedStream = stream instanceof ObjectSupplier
                ? stream
                : StreamCache.getInstance().load(stream, isShared);
        this.innerStream = preparedStream;
        this.isWrapped = preparedStream != stream;

        this.streamLink = SharedStream.getSyncRoot(preparedStream, stream);
    }

    public static OffsetStream slice(Stream stream, long startPosition, boolean isOwner) {
        return new OffsetStream(stream, startPosition, isOwner);
    }

    /**
     * Returns the stream the view actually reads from, which may be the cache-provided stream
     * rather than the one supplied; a null view gives null.
     */
    public static Stream unwrap(OffsetStream stream) {
        return stream != null ? stream.innerStream : null;
    }

    /**
     * Moves ownership to a new view over the same inner stream. The old view is marked non-owning
     * first, so disposing it no longer disposes the inner stream, and the new view starts at the
     * inner stream's current position.
     */
    public static OffsetStream transfer(OffsetStream stream) {
        if (stream == null) {
            return null;
        }

        boolean ownsInnerStream = stream.ownsStream;
        stream.ownsStream = false;

        return new OffsetStream(stream.innerStream, ownsInnerStream);
    }

    @Override
    public Object getSnapshot() {
        checkNotDisposed();
        return SharedStream.getSyncRoot(getStream(), this.streamLink);
    }

    public long getPosition() {
        checkNotDisposed();
        // Inner position minus the origin: with the inner stream at 150 and startPosition 100 this
        // reports 50.
        return innerStream.getPosition() - startPosition;
    }

    public void setPosition(long value) {
        checkNotDisposed();
        // Adds the origin back, so setPosition(0) moves the inner stream to startPosition.
        innerStream.setPosition(value + startPosition);
    }

    public InputStream toJavaStream() {
        return Stream.toJava(getStream());
    }

    public Stream getStream() {
        checkNotDisposed();
        return innerStream;
    }

    public boolean isOwner() {
        checkNotDisposed();
        return this.ownsStream;
    }

    public long getLength() {
        checkNotDisposed();
        // The view runs to the end of the inner stream, so its length is whatever lies past
        // startPosition.
        return innerStream.getLength() - startPosition;
    }

    public void setLength(long value) {
        checkNotDisposed();
        innerStream.setLength(value + startPosition);
    }

    public boolean canRead() {
        checkNotDisposed();
        return innerStream.canRead();
    }

    public boolean canSeek() {
        checkNotDisposed();
        return innerStream.canSeek();
    }

    public boolean canWrite() {
        checkNotDisposed();
        return innerStream.canWrite();
    }

    public void flush() {
        checkNotDisposed();
        innerStream.flush();
    }

    public void writeBytes(byte[] buffer) {
        checkNotDisposed();

        if (buffer == null) {
            throw new ArgumentNullException("bytes");
        }

        innerStream.write(buffer, 0, buffer.length);
    }

    public void writeByte(int value) {
        checkNotDisposed();
        innerStream.writeByte((byte) value);
    }

    public int readBytes(byte[] buffer) {
        checkNotDisposed();

        if (buffer == null) {
            throw new ArgumentNullException("bytes");
        }

        // Returns the inner stream's read count, which can be smaller than buffer.length near the
        // end.
        return innerStream.read(buffer, 0, buffer.length);
    }

    public byte[] readAllBytes() {
        checkNotDisposed();
        // Reads the whole view from its origin; for an empty view the position check in readRange
        // throws instead of returning an empty array.
        return readRange(0, getLength());
    }

    public byte[] readRange(long startPosition, long count) {
        checkNotDisposed();

        // The start must be in [0, getLength()), so a request exactly at the end throws even when
        // count is 0.
        if (startPosition >= getLength() || startPosition < 0) {
            throw new ArgumentOutOfRangeException("position", "The starting position is out of stream bounds.");
        }

        if (count > getLength()) {
            throw new ArgumentOutOfRangeException("bytesCount", "The stream does not contain so many bytes.");
        }

        // With a 100-byte view, start 90 and count 20 reach 110 and are rejected here.
        if (count + startPosition > getLength() && count > 0) {
            throw new ArgumentException("Reading so many bytes will cause passing the stream end.");
        }

        // A seekable stream is moved to the start; otherwise the read goes ahead only if the
        // stream already sits there, because the view cannot reposition it.
        if (innerStream.canSeek()) {
            setPosition(startPosition);
        } else if (getPosition() != startPosition) {
            throw new TiffReadException("Cannot seek to the desired position. The stream does not support seeking.");
        }

        byte[] res = new byte[(int) count];

        int curPos = 0;
        byte[] buf = new byte[BUFFER_SIZE];
        while (count > 0) {
            int stepBytes = (int) MathUtil.min(buf.length, count);
            // Each chunk must be read in full, and a short read fails at once with no retry. For
            // count 20000 the chunks are 8192, 8192 and 3616.
            if (innerStream.read(buf, 0, stepBytes) == stepBytes) {
                System.arraycopy(buf, 0, res, curPos, stepBytes);

                curPos += stepBytes;
                count -= stepBytes;
            } else {
                throw new TiffReadException(StringFormatter.concat(new String[]{"Copy operation cannot complete. Cannot read ",
                        NumberFormatter.format(stepBytes), " bytes."}));
            }
        }

        return res;
    }

    public int read(byte[] buffer, int offset, int count) {
        checkNotDisposed();
        return innerStream.read(buffer, offset, count);
    }

    public int readByte() {
        checkNotDisposed();
        return innerStream.readByte();
    }

    // origin: 0 - begin, 1 - current, 2 - end
    public long seek(long offset, int origin) {
        checkNotDisposed();

        // Only a begin-relative offset is shifted by the origin; current- and end-relative offsets
        // are passed through unchanged, and the view shares the inner stream's end. Any other
        // origin value leaves the position as it is.
        switch (origin) {
            case 0:
                innerStream.seek(offset + startPosition, 0);
                break;
            case 1:
                innerStream.seek(offset, 1);
                break;
            case 2:
                innerStream.seek(offset, 2);
                break;
        }

        // The result is relative to the view, like getPosition.
        return getPosition();
    }

    /**
     * Rewinds the inner stream to the view's origin; nothing is disposed here.
     */
    public void disposeResources() {
        checkNotDisposed();
        innerStream.seek(startPosition, 0);
    }

    public void write(byte[] buffer, int offset, int count) {
        checkNotDisposed();
        innerStream.write(buffer, offset, count);
    }

    public void copyTo(OutputStream destinationStream) {
        // A StreamOutputStream is unwrapped so the copy goes straight to its Stream; any other
        // OutputStream is handed to StreamUtils.writeValue through a StreamWriter2 whose writeTo
        // does the same copy.
        if (destinationStream instanceof StreamOutputStream) {
            copyRemainingToStream(((StreamOutputStream) destinationStream).getStream());
        } else {
            StreamUtils.writeValue(new StreamWriter2(destinationStream) {
                @Override
                public void writeTo(Stream destinationStream) {
                    copyRemainingToStream(destinationStream);
                }
            });
        }
    }

    /**
     * Copies from the inner stream's current position; the count is the full view length, but
     * copyRange also stops when a read returns nothing, so it ends at whichever limit comes first.
     */
    void copyRemainingToStream(Stream destinationStream) {
        copyRange(destinationStream, BUFFER_SIZE, getLength());
    }

    /**
     * Same dispatch as copyTo with a caller-chosen buffer size; the anonymous writer captures
     * bufferSize, which is why the parameter is final.
     */
    public void copyBuffered(OutputStream destinationStream, final int bufferSize) {
        if (destinationStream instanceof StreamOutputStream) {
            copyBufferedToStream(((StreamOutputStream) destinationStream).getStream(), bufferSize);
        } else {
            StreamUtils.writeValue(new StreamWriter2(destinationStream) {
                @Override
                public void writeTo(Stream destinationStream) {
                    copyBufferedToStream(destinationStream, bufferSize);
                }
            });
        }
    }

    void copyBufferedToStream(Stream destinationStream, int bufferSize) {
        copyRange(destinationStream, bufferSize, getLength());
    }

    public void copyRangeTo(OutputStream destinationStream, final int buferSize, final long bytesCount) {
        if (destinationStream instanceof StreamOutputStream) {
            copyRange(((StreamOutputStream) destinationStream).getStream(), buferSize, bytesCount);
        } else {
            StreamUtils.writeValue(new StreamWriter2(destinationStream) {
                @Override
                public void writeTo(Stream destinationStream) {
                    copyRange(destinationStream, buferSize, bytesCount);
                }
            });
        }
    }

    protected void copyRange(Stream destinationStream, int buferSize, long bytesCount) {
        checkNotDisposed();

        if (destinationStream == null) {
            throw new ArgumentNullException("destinationStream");
        }

        // Compared by reference with the inner stream, which after construction may be the cache's
        // stream rather than the one given to the constructor.
        if (destinationStream == innerStream) {
            throw new TiffReadException("Saving to the same stream is not allowed.");
        }

        if (buferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "The buffer must be positive.");
        }

        // Runs the onWrapped hook on the destination before any data moves, so anything a subclass
        // writes there comes before the copied bytes.
        copyToStream(destinationStream.toOutputStream());

        // The buffer is never larger than the request: bufferSize 8192 with bytesCount 100
        // allocates 100 bytes, and bytesCount 0 gives an empty buffer and no reads.
        byte[] buffer = new byte[(int) MathUtil.min(buferSize, bytesCount)];
        int bytesRead;

        // Writes exactly what each read returned and stops on a zero or negative read, so a
        // shorter source ends the copy without an error. For bytesCount 10000 and an 8192 buffer,
        // the reads ask for 8192 and then 1808.
        while (bytesCount > 0 && (bytesRead = innerStream.read(buffer, 0, (int) MathUtil.min(buffer.length, bytesCount))) > 0) {
            destinationStream.write(buffer, 0, bytesRead);
            bytesCount -= bytesRead;
        }
    }

    public void saveToFile(String fileName) {
        saveToFileRange(fileName, BUFFER_SIZE, getLength());
    }

    public void saveToFileBuffered(String fileName, int bufferSize) {
        saveToFileRange(fileName, bufferSize, getLength());
    }

    public void saveToFileRange(String fileName, int bufferSize, long bytesCount) {
        checkNotDisposed();

        if (fileName == null) {
            throw new ArgumentNullException("filePath");
        }

        // Rewinds the inner stream to startPosition, the view's origin, before copying.
        innerStream.setPosition(startPosition);

        // The file stream is disposed in finally, so it is closed even when copyRange throws.
        FileStream fs = FileHelper.create(fileName);
        try {
            copyRange(fs, bufferSize, bytesCount);
        } finally {
            fs.dispose();
        }
    }

    public void copyRemainingTo(OffsetStream ms) {
        // The count is what lies between the current position and the view's end.
        copyBytesTo(ms, getLength() - getPosition());
    }

    public void copyBytesTo(OffsetStream ms, long bytesCount) {
        // Buffers the whole view in memory first. readAllBytes reads from the view's origin, so
        // copying starts at byte 0 of the view whatever the current position, and the inner stream
        // is left at its end; with length 100 and position 40, view bytes 0 to 59 are copied.
        Stream tempStream = new MemoryStream(readAllBytes());
        try {
            byte[] buf = new byte[BUFFER_SIZE];
            while (bytesCount > 0) {
                int stepBytes = (int) MathUtil.min(buf.length, bytesCount);
                // A bytesCount larger than the view fails here once the in-memory copy runs out.
                if (tempStream.read(buf, 0, stepBytes) == stepBytes) {
                    bytesCount -= stepBytes;
                    ms.write(buf, 0, stepBytes);
                } else {
                    throw new TiffReadException(StringFormatter.concat(new String[]{"Copy operation cannot complete. Cannot read ",
                            NumberFormatter.format(stepBytes), " bytes."}));
                }
            }
        } finally {
            tempStream.dispose();
        }
    }

    /**
     * Empty hooks for subclasses: disposeStreams calls onBeforeDispose and onAfterDispose around
     * disposing an owned inner stream, and copyToStream calls onWrapped with the copy destination.
     */
    protected void onAfterDispose() {
    }

    protected void onBeforeDispose() {
    }

    protected void onWrapped(Stream stream) {
    }

    // Template method
    protected void copyToStream(OutputStream destinationStream) {
        // A StreamOutputStream gives onWrapped its underlying Stream directly; other OutputStreams
        // reach it through the StreamWriter2 adapter.
        if (destinationStream instanceof StreamOutputStream) {
            onWrapped(((StreamOutputStream) destinationStream).getStream());
        } else {
            StreamUtils.writeValue(new StreamWriter2(destinationStream) {
                @Override
                public void writeTo(Stream stream) {
                    onWrapped(stream);
                }
            });
        }
    }

    @Override
    protected void onDisposed() {
        // disposeStreams runs inside try so that the base class's disposal still happens if it
        // throws.
        try {
            disposeStreams();
        } finally {
            super.onDisposed();
        }
    }

    protected void disposeStreams() {
        // An owned inner stream is disposed unless it is a SharedStream that is already disposed;
        // onAfterDispose runs even if that disposal throws, and the return skips the cache step.
        if (this.ownsStream) {
            onBeforeDispose();
            try {
                SharedStream ss = TypeHelper.tryCast(innerStream, SharedStream.class);
                if (ss == null || !ss.isDisposed()) {
                    innerStream.dispose();
                }
            } finally {
                onAfterDispose();
            }
            return;
        }

        // A non-owning view over a cache-provided stream looks up the SharedStream for this
        // instance and, if one is found, stores it back in StreamCache; a non-owning view that was
        // not wrapped leaves the inner stream alone.
        if (this.isWrapped) {
            SharedStream[] out = new SharedStream[]{null};
            boolean tryResult = SharedStream.tryGetSharedStream(this, out);
            SharedStream ss = out[0];
            if (tryResult) {
                StreamCache.getInstance().store(ss);
            }
        }
    }
}
