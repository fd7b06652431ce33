/*
 * Splits a range of an IntStreamCollection into IntSegment chunks of at most chunkSize ints,
 * reading each chunk only when it is reached. Each hasNext call copies the next chunk into one
 * reused int array and wraps it, and next only returns that wrapper. Progress is kept in the
 * iterable's own fields rather than in the iterator, so every iterator made from one instance
 * shares it.
 */
package com.aspose.drawing.internal.arrays2;

import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.segments.IntArraySegment;
import com.aspose.drawing.internal.segments.IntSegment;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ChunkedIterable implements Iterable<IntSegment>
{
    ChunkedIterable(int chunkSize,
                    int count,
                    int start,
                    IntStreamCollection data)
    {
        this.chunkSize = chunkSize;
        this.count = count;
        this.start = start;
        this.source = data;

        buffer = new int[this.chunkSize];
        remaining = this.count;
        position = this.start;
    }

    final int chunkSize;
    final int count;
    final int start;
    final IntStreamCollection source;

    private int[] buffer;
    private int remaining;
    private int position;
    private IntSegment current;

    @Override
    public Iterator<IntSegment> iterator()
    {
        return new Iterator<IntSegment>()
        {
            @Override
            public boolean hasNext()
            {
                if (remaining <= 0)
                {
                    // Setting remaining to -1 marks the end, so a later next throws
                    // NoSuchElementException.
                    remaining = -1;
                    return false;
                }
                // With count 2500 and chunkSize 1024, successive calls produce chunks of 1024,
                // 1024 and 452 ints.
                final int chunk = Math.min(chunkSize, remaining);
                remaining -= chunk;

                if (chunk > buffer.length)
                {
                    buffer = new int[chunk];
                }

                // The same array is overwritten on every call, so a segment returned earlier
                // changes once the next chunk is read; callers must be done with a chunk before
                // calling hasNext again.
                IntBuffer2.copyToArray(source, position, buffer, 0, chunk);
                position += chunk;

                current = new IntArraySegment(buffer, 0, chunk);
                return true;
            }

            public IntSegment currentChunk()
            {
                if (remaining < 0)
                {
                    throw new NoSuchElementException();
                }
                return current;
            }

            @Override
            public IntSegment next()
            {
                return this.currentChunk();
            }
        };
    }
}
