/*
 * Gathers compressed image data in memory and emits it to a BigEndianStream as PNG-style chunks: a
 * 4-byte length, the 4-byte type, up to 32767 data bytes and a CRC over type and data. write fills
 * the buffer and emits a full chunk whenever the buffer overflows. flush emits the partial chunk,
 * so each flush that follows new data ends a chunk. read throws. Callers see positions that count
 * payload bytes only, and getPosition, setPosition and seek convert between that count and offsets
 * in the base stream, measured from where the base stream stood at construction.
 */
package com.aspose.drawing.internal.png4;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.codec.Crc32;
import com.aspose.drawing.internal.geometry2.ByteConverter;
import com.aspose.drawing.internal.holders.ValueHolder;
import com.aspose.drawing.internal.png.BigEndianStream;
import com.aspose.drawing.system.io.Stream;

/**
 * Splits an IDAT data stream into fixed-size chunks (header, payload
 * and trailing CRC, 12 bytes in total overhead).
 */
public class IdatChunkStream extends Stream implements ValueHolder {
    private static final int CHUNK_HEADER_SIZE = 8;
    private static final int CHUNK_FRAME_SIZE = 12;
    /**
     * This is the largest payload of one chunk, so a full chunk takes 32767 + 12 = 32779 bytes in
     * the base stream.
     */
    private static final int MAX_CHUNK_DATA = 32767;
    private static final int MAX_CHUNK_SIZE = MAX_CHUNK_DATA + CHUNK_FRAME_SIZE;

    private final BigEndianStream baseStream;
    /**
     * Holds the 4 type bytes followed by up to MAX_CHUNK_DATA payload bytes, 32771 in all; the
     * length goes straight to the base stream at flush time.
     */
    private final byte[] chunkBuffer = new byte[MAX_CHUNK_DATA + 4];
    /**
     * This is the base-stream offset of the first chunk, and all position math is relative to it.
     */
    private final long startOffset;
    private long highWaterMark;
    private boolean dirty;
    /**
     * Counts the bytes in chunkBuffer, including the 4 type bytes; 0 means no chunk is open.
     */
    private int bufferUsed = 0;

    public IdatChunkStream(final BigEndianStream baseStream) {
        this.baseStream = baseStream;
        this.startOffset = baseStream.getPosition();
        this.highWaterMark = 0;
        this.dirty = false;
    }

    @Override
    public boolean canRead() {
        return baseStream.canRead();
    }

    @Override
    public boolean canSeek() {
        return baseStream.canSeek();
    }

    @Override
    public boolean canWrite() {
        return baseStream.canWrite();
    }

    @Override
    public long getLength() {
        return baseStream.getLength();
    }

    @Override
    public void setLength(final long value) {
    }

    @Override
    public long getPosition() {
        // A partly filled chunk buffers its 4 type bytes but not yet its 4 length bytes.
        long position = baseStream.getPosition() + bufferUsed + (bufferUsed > 0 ? 4 : 0) - startOffset;

        // Removes 12 framing bytes for each full 32779-byte chunk. With 100 unflushed bytes from
        // the start, position is 104 + 4 = 108 and the result is 108 - 8 = 100. Right after one
        // full chunk is flushed, position is 32779 and the result is 32767.
        final long fullChunks = (position / MAX_CHUNK_SIZE) * CHUNK_FRAME_SIZE;
        long result = position - fullChunks;

        // No need to strip off 8 bytes for the current chunk if we are starting a new one.
        if ((position % MAX_CHUNK_SIZE) > 0) {
            result -= CHUNK_HEADER_SIZE;
        }

        return result;
    }

    @Override
    public void setPosition(final long value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value");
        }

        // Maps a payload offset to a base offset inside a chunk's data by adding the current
        // chunk's 8 header bytes and 12 bytes for each full chunk before it. Value 100 lands at
        // startOffset + 108, and value 32767 lands at startOffset + 32787, just past the second
        // chunk's header.
        final long fullChunks = value / MAX_CHUNK_DATA;
        baseStream.setPosition(startOffset + value + CHUNK_HEADER_SIZE + (fullChunks * CHUNK_FRAME_SIZE));

        if (highWaterMark < value) {
            highWaterMark = value;
        }
    }

    @Override
    public void flush() {
        // Nothing is written when no bytes arrived since the last flush, so repeated flushes do
        // not emit empty chunks.
        if (!dirty) {
            return;
        }

        flushChunk();

        // Mark stream as clean
        dirty = false;

        // Flush underlying base stream
        baseStream.flush();
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int count) {
        throw new NotSupportedException();
    }

    @Override
    public void write(final byte[] buffer, final int offset, final int count) {
        // Zero or negative counts are ignored and leave the stream clean.
        if (count <= 0) {
            return;
        }

        writeBuffered(buffer, offset, count);
        dirty = true;
    }

    @Override
    public long seek(final long offset, final int origin) {
        switch (origin) {
            case 0: // from the beginning
                setPosition(offset);
                break;
            case 1: // from the current position
                setPosition(getPosition() + offset);
                break;
            case 2: // from the end
                // The end here is the payload length rebuilt from the base stream length, so
                // buffered bytes that have not been flushed are not counted.
                setPosition(payloadLength() + offset);
                break;
            default:
                throw new ArgumentOutOfRangeException("origin");
        }

        return getPosition();
    }

    @Override
    public final Object getValue() {
        final ChunkStreamState state = new ChunkStreamState();
        state.setDirty(dirty);
        state.setBufferUsed(bufferUsed);
        state.setBasePosition(baseStream.getPosition());

        return state;
    }

    @Override
    public final void setValue(Object value) {
        final ChunkStreamState state = TypeHelper.cast(value, ChunkStreamState.class);
        if (state == null) {
            return;
        }

        dirty = state.isDirty();
        bufferUsed = state.getBufferUsed();
        baseStream.setPosition(state.getBasePosition());
    }

    private long payloadLength() {
        // Each whole chunk adds 32767 payload bytes, and a trailing partial chunk adds its size
        // less 12. A base length of 32779 + 112 past startOffset gives 32767 + 100 = 32867.
        final long raw = baseStream.getLength() - startOffset;
        final long partial = raw % MAX_CHUNK_SIZE;
        return (raw / MAX_CHUNK_SIZE) * MAX_CHUNK_DATA + Math.max(0L, partial - CHUNK_FRAME_SIZE);
    }

    private void writeChunkHeader() {
        // Chunk type "IDAT"
        ByteConverter.writeLong32(1229209940L, chunkBuffer, 0);
        // Setting the count to 4 marks the type bytes as written, so payload starts at index 4.
        bufferUsed = 4;
    }

    private void flushChunk() {
        // writeBuffered keeps bufferUsed at 32771 or below, so this equals bufferUsed - 4 for any
        // chunk it filled.
        final int dataLength = Math.min(MAX_CHUNK_DATA, bufferUsed - 4);

        // Write data length
        baseStream.writeUInt32(dataLength);

        // Write type + data
        baseStream.write(chunkBuffer, 0, 4 + dataLength);

        // Compute and write chunk crc
        final int crc = Crc32.computeBytes(chunkBuffer, dataLength + 4);
        baseStream.writeUInt32(crc);

        // Reset buffer position
        bufferUsed = 0;
    }

    private void writeBuffered(final byte[] buffer, final int offset, int count) {
        // A chunk opened here gets its type bytes before any payload.
        if (bufferUsed == 0) {
            writeChunkHeader();
        }

        // When the data does not fit, the free space is filled exactly, the full chunk is flushed,
        // and the rest goes by recursion into a new chunk. Writing 40000 bytes into a fresh chunk
        // copies 32767, flushes, and leaves 7233 in the next chunk with bufferUsed 7237. A
        // remainder of 0, meaning the buffer was already full, only triggers the flush.
        if ((count + bufferUsed) > chunkBuffer.length) {
            int remainder = chunkBuffer.length - bufferUsed;

            writeBuffered(buffer, offset, remainder);
            flushChunk();
            writeBuffered(buffer, offset + remainder, count - remainder);
        } else {
            System.arraycopy(buffer, offset, chunkBuffer, bufferUsed, count);
            bufferUsed += count;
        }
    }

    /**
     * This snapshot passes between getValue and setValue, and setValue ignores any other kind of
     * object.
     */
    private static class ChunkStreamState {
        private int bufferUsed;
        private long basePosition;
        private boolean dirty;

        public final int getBufferUsed() {
            return bufferUsed;
        }

        public final void setBufferUsed(int value) {
            bufferUsed = value;
        }

        public final long getBasePosition() {
            return basePosition;
        }

        public final void setBasePosition(long value) {
            basePosition = value;
        }

        public final boolean isDirty() {
            return dirty;
        }

        public final void setDirty(boolean value) {
            dirty = value;
        }
    }
}
