/*
 * Stores a fixed number of bytes in a Stream, with element i at stream position baseOffset + i.
 * Every single-byte access and every range copy goes through StreamCopier.runAtPosition. That
 * helper moves the stream to the target position and runs the action while holding the stream's
 * snapshot lock when the stream is an ObjectSupplier such as BufferStream, so concurrent callers
 * cannot interleave a seek with another caller's read or write. Indexes are checked against count
 * before any access, and range copies move data in blocks of up to 8192 bytes.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.functional.ActionDelegates.NoArgAction;
import com.aspose.drawing.internal.geometry2.ObjectSupplier;
import com.aspose.drawing.internal.encoding2.TempFileStream;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.wrappers.BaseWrapper;
import com.aspose.drawing.system.io.Stream;

public class ByteStreamList implements ByteStreamCollection {
    
    private final Stream stream;
    private final StreamCopier copier;

    private final long baseOffset;
    private final String countParamName = "numItems";
    private final String offsetParamName = "offset";
    /**
     * Number of elements, fixed after construction; size() truncates it to int.
     */
    private long count;
    
    /**
     * Nothing is written here; a position beyond the stream's end reads back as defaultValue.
     */
    public ByteStreamList(long count, Stream stream, long baseOffset, byte defaultValue) {
        this(stream, baseOffset, defaultValue);
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "count value must be positive");
        }
        this.count = count;
        // Only positions the stream; every later access sets its own position first.
        this.stream.setPosition(baseOffset);
    }

    /**
     * Copies count bytes of collection starting at offset into the stream at baseOffset, with a
     * default value of 0. Only the lower bound of offset is checked here; the upper bound is left
     * to the source's copyRangeTo.
     */
    public ByteStreamList(ByteStreamCollection collection, long offset, long count, Stream stream, long baseOffset) {
        this(stream, baseOffset, (byte) 0);
        if (collection == null) {
            throw new ArgumentNullException("collection", "source collection is null.");
        } else if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "offset is less than the lower bound of specified collection.");
        } else if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "count is less than zero.");
        } else {
            this.count = count;
            // The source writes into this stream while its position is held at baseOffset, under
            // this stream's snapshot lock when it has one, not under the source's lock.
            this.copier.copyFromCollection(collection, offset, count, stream, baseOffset);
        }
    }

    private ByteStreamList(Stream stream, long baseOffset, byte defaultValue) {
        this.stream = stream;
        this.copier = new StreamCopier(defaultValue);
        this.baseOffset = baseOffset;
    }
    
    /**
     * Holds the byte returned for reads past the end, plus static helpers for positioned,
     * lock-guarded stream access.
     */
    private static class StreamCopier {
        private final byte defaultValue;

        public StreamCopier() {
            this.defaultValue = 0;
        }

        public StreamCopier(byte defaultValue) {
            this.defaultValue = defaultValue;
        }

        /**
         * Copies up to count bytes in blocks of at most 8192 and returns how many were copied,
         * stopping early when read returns 0 or less; for example, count 20000 reads 8192, 8192
         * and then 3616 bytes.
         */
        public static int copyTo(Stream inputStream, Stream outputStream, long count) {
            int bufferSize = 8192;
            byte[] buffer = new byte[(int) MathUtil.min(count, bufferSize)];
            int bytesRead = 0;
            while (count > 0) {
                int read = inputStream.read(buffer, 0, (int) MathUtil.min(count, bufferSize));
                if (read > 0) {
                    outputStream.write(buffer, 0, read);
                    count -= read;
                    bytesRead += read;
                } else {
                    break;
                }
            }
            return bytesRead;
        }

        /**
         * For ObjectSupplier streams, setting the position and running the action happen under one
         * lock, so no other locked caller can move the position in between; other streams get no
         * locking.
         */
        private static void runAtPosition(Stream stream, long position, final NoArgAction action) {
            if (stream instanceof ObjectSupplier) {
                synchronized (((ObjectSupplier)stream).getSnapshot()) {
                    stream.setPosition(position);
                    action.invoke();
                }
            } else {
                stream.setPosition(position);
                action.invoke();
            }
        }

        public final void copyFromCollection(final ByteStreamCollection collection, final long offset, final long length, final Stream stream, long baseOffset) {
            runAtPosition(stream, baseOffset, new NoArgAction() {
                @Override
                public void invoke() {
                    collection.copyRangeTo(stream, offset, length);
                }
            });
        }

        /**
         * Writes one byte at stream position idx, with the seek and the write kept together by
         * runAtPosition.
         */
        public final void writeByteAt(final byte value, final Stream stream, long idx) {
            runAtPosition(stream, idx, new NoArgAction() {
                @Override
                public void invoke() {
                    stream.writeByte(value);
                }
            });
        }
        
        public final byte readByteAt(final Stream stream, long idx) {
            // A one-element array lets the anonymous action hand back the value it read.
            final int[] result = {0};
            runAtPosition(stream, idx, new NoArgAction() {
                @Override
                public void invoke() {
                    result[0] = stream.readByte();
                }
            });
            // readByte returns a negative value at end of stream; that reads back as defaultValue,
            // the value given when the list was constructed.
            return (result[0] < 0) ? defaultValue : (byte)result[0];
        }
    }

    @Override
    public final int size() {
        // Truncates to int; longSize gives the exact count.
        return (int) count;
    }

    @Override
    public final long longSize() {
        return count;
    }
    
    @Override
    public final byte getAt(int index) {
        this.checkIndex(index);
        // Example: baseOffset 16 and index 3 read the byte at stream position 19.
        return this.copier.readByteAt(this.stream, this.baseOffset + index);
    }

    @Override
    public final byte getAtLong(long index) {
        this.checkIndex(index);
        return this.copier.readByteAt(this.stream, this.baseOffset + index);
    }

    public Byte getBoxed(int index) {
        return getAt(index);
    }

    @Override
    public void set(int index, Byte item) {
        setAt(index, item);
    }

    public Byte getBoxedAt(long index) {
        return getAtLong(index);
    }

    @Override
    public void setLong(long index, Byte item) {
        setAtLong(index, item);
    }

    /**
     * Returning false makes StreamFixedList's copy constructor read this list element by element
     * instead of calling getArray, which returns null here.
     */
    @Override
    public boolean isPrimitive() {
        return false;
    }

    @Override
    public <ArrayType> ArrayType getArray() {
        return null;
    }

    @Override
    public BaseWrapper getFlatInfo() {
        return null;
    }

    @Override
    public final void setAt(int index, byte item) {
        this.checkIndex(index);
        this.copier.writeByteAt(item, this.stream, this.baseOffset + index);
    }

    @Override
    public final void setAtLong(long index, byte item) {
        this.checkIndex(index);
        this.copier.writeByteAt(item, this.stream, this.baseOffset + index);
    }

    @Override
    public final void copyTo(Stream dstStream) {
        // Copies every element, starting at element 0.
        this.copyRangeTo(dstStream, 0, this.count);
    }

    @Override
    public final void copyRangeTo(final Stream dstStream, long offset, final long count) {
        if (dstStream == null) {
            throw new ArgumentNullException("dstStream");
        } else if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "offset is negative.");
        } else if (count < 0) {
            throw new ArgumentOutOfRangeException("numItems", "count is negative.");
        } else if (offset + count > this.count) {
            throw new ArgumentOutOfRangeException("numItems", "The sum of offset and numItems is greater than the buffer length.");
        } else if (count == 0)
        {
            return;
        }
        StreamCopier.runAtPosition(this.stream, this.baseOffset + offset, new NoArgAction() {
            @Override
            public void invoke() {
                // Reads from this list's stream, positioned at baseOffset + offset, and writes
                // into dstStream at that stream's own position.
                StreamCopier.copyTo(ByteStreamList.this.stream, dstStream, count);
            }
        });
    }

    @Override
    public final int copyRangeFrom(final Stream srcStream, long offset, final long count) {
        if (srcStream == null) {
            throw new ArgumentNullException("srcStream");
        } else if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "offset is negative.");
        } else if (count < 0) {
            throw new ArgumentOutOfRangeException("numItems", "count is negative.");
        } else if (offset + count > this.count) {
            throw new ArgumentOutOfRangeException("numItems", "The sum of offset and numItems is greater than the buffer length.");
        } else if (count == 0) {
            return 0;
        }

        final int[] copied = {0};
        StreamCopier.runAtPosition(this.stream, this.baseOffset + offset, new NoArgAction() {
            @Override
            public void invoke() {
                // The source is read from its own current position, while this stream is
                // positioned at baseOffset + offset.
                copied[0] = StreamCopier.copyTo(srcStream, ByteStreamList.this.stream, count);
            }
        });
        // Returns the bytes actually copied, which is fewer than count when srcStream ends early.
        return copied[0];
    }

    /**
     * Both int and long accessors pass through here; valid indexes run from 0 to count - 1.
     */
    private void checkIndex(long index) {
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "specified index is less than the lower bound of this collection.");
        } else if (index >= this.count) {
            throw new ArgumentOutOfRangeException("index", "specified index is greater than the higher bound of this collection.");
        }
    }

    @Override
    public void dispose() {
        // Only a TempFileStream is disposed; any other stream is left open for its owner.
        if (stream instanceof TempFileStream) {
            this.stream.dispose();
        }
    }

    @Override
    public Byte getLong(long index) {
        return getBoxedAt(index);
    }

    @Override
    public Byte get(int index) {
        return getBoxed(index);
    }

}
