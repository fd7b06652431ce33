/*
 * Presents a ByteBuffer2 as a seekable Stream that can be both read and written. Reads and writes
 * ask the buffer for the chunks that cover the current position. They copy bytes between the
 * caller's array and each chunk's backing array, dispose the chunk iterator if it is Disposable,
 * and then move the position forward. The object returned by getSnapshot is the lock that
 * ByteStreamList's runAtPosition and StreamValueAccessor.getSyncRoot use for any stream that
 * supplies one, so a seek stays paired with the access that follows it.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.geometry2.ObjectSupplier;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

public class BufferStream extends Stream implements ObjectSupplier {
    
    /**
     * Private lock object handed out by getSnapshot; this class never locks it itself, only
     * callers holding the snapshot do.
     */
    private final Object syncRoot = new Object();
    private final ByteBuffer2 bufferProxy;
    /**
     * Current byte offset, kept as a long but cast to int for every buffer call; setPosition and
     * seek store the value as given.
     */
    private long position;
    
    public BufferStream(ByteBuffer2 bufferProxy) {
        if (bufferProxy == null)
            throw new ArgumentNullException("bufferProxy");

        this.bufferProxy = bufferProxy;
    }
    
    @Override
    public final Object getSnapshot() {
        return syncRoot;
    }
    
    @Override
    public boolean canRead() {
        return true;
    }
    
    @Override
    public boolean canSeek() {
        return true;
    }
    
    @Override
    public boolean canWrite() {
        return true;
    }
    
    @Override
    public long getLength() {
        // Length always comes from the buffer and cannot be changed through this stream.
        return bufferProxy.longSize();
    }
    
    @Override
    public void setLength(long value) {
        throw new NotSupportedException();
    }
    
    @Override
    public long getPosition() {
        return position;
    }
    
    @Override
    public void setPosition(long value) {
        position = value;
    }
    
    @Override
    public int read(byte[] buffer, int offset, int count) {
        // The byte count is limited by what remains after the position: size 100, position 90 and
        // count 20 give n = 10.
        int n = MathUtil.min(count, bufferProxy.size() - (int) position);
        Iterator<BufferChunk<Byte>> iterator = bufferProxy.getChunks((int) position, n, true, false).iterator();
        try {
            while (iterator.hasNext()) {
                final BufferChunk chunk = (BufferChunk)iterator.next();
            {
                int chunkCount = (int) MathUtil.min(count, chunk.length);
                System.arraycopy(chunk.getByteArray(), (int) chunk.offset, buffer, offset, chunkCount);
                offset += chunkCount;
            }
            }
        }
        finally {
            // The iterator is disposed if it implements Disposable, even when a copy throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    
        // Position advances by n, the same number reported as read.
        position += n;
        return n;
    }
    
    @Override
    public void write(byte[] buffer, int offset, int count) {
        Iterator<BufferChunk<Byte>> iterator = bufferProxy.getChunks((int) position, count, false, false).iterator();
        try {
            while (iterator.hasNext()) {
                final BufferChunk chunk = (BufferChunk)iterator.next();
            {
                int chunkCount = (int) MathUtil.min(count, chunk.length);
                System.arraycopy(buffer, offset, chunk.getByteArray(), (int) chunk.offset, chunkCount);
                offset += chunkCount;
            }
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    
        // Position advances by the full count requested.
        position += count;
    }
    
    @Override
    public long seek(long offset, int origin) {
        switch (origin) {
            case 0: // from the beginning
                position = offset;
                break;

            case 1: // from the current position
                position += offset;
                break;

            case 2: // from the end
                // From the end, the offset is added: length 100 and offset -10 give position 90.
                position = getLength() + offset;
                break;

            default:
                throw new ArgumentOutOfRangeException("origin");
        }

        return position;
    }
    
    @Override
    public void flush() {
    }

    public final int readFrom(Stream stream, int count) {
        // The buffer fills up to count bytes from stream at this position; position then moves by
        // count even if fewer bytes arrived, so count 10 with 4 bytes read returns 4 but advances
        // the position by 10.
        int read = bufferProxy.copyRangeFrom(stream, (int) position, count);
        position += count;
        return read;
    }

    public final void writeTo(Stream stream, int count) {
        // Copies count bytes from the current position to stream, advances the position by count,
        // and then disposes this stream.
        bufferProxy.copyRangeTo(stream, (int) position, count);
        position += count;
        dispose();
    }

}
