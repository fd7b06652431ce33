/*
 * Cursor over the segments that a memory wrapper enumerates for a range, presenting each one as a
 * buffer chunk built by the subclass's toItem. isAvailable steps forward. It first hands the
 * previous segment to releaseChunk and unlocks its value, then locks the new segment's value
 * through Monitor for as long as that segment stays current. advance unlocks and restarts the
 * segment enumeration. Disposing unlocks first and then disposes the enumerator.
 */
package com.aspose.drawing.internal.regions;

import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.segments.Segment;
import com.aspose.drawing.internal.wrappers.BaseWrapper;
import com.aspose.drawing.internal.utils.GcThrottle;
import com.aspose.drawing.system.Threading.Monitor;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

public abstract class ChunkCursorBase<T> extends BufferCursor<T>
{
	protected ChunkCursorBase(BaseWrapper memory, GenericRangeIterator<T> range)
	{
        super(range);
        this.memory = memory;
        this.chunks = memory.enumerate(range.startIndex, range.endIndex, range.ascending).iterator();
    }
    @Override
    public final boolean isAvailable()
    {
        if (hasChunk)
        {
            releaseChunk(chunks.next());
            unlock();

			// When the wrapper's self index is not set, a garbage collection is requested after
			// every released chunk.
			if (!memory.isSelfIndexSet())
                GcThrottle.requestGc();
        }

        hasChunk = chunks.hasNext();

        if (hasChunk)
        {
            // The segment is read by next() three times across one step, so next() must return the
            // current segment without moving.
            lockObject(chunks.next().getValue());
            this.source.setCurrent(toItem(chunks.next()));
        }

        return hasChunk;
    }
    @Override
    public void advance()
    {
		unlock();
		hasChunk = false;
        source.setCurrent(null);
        chunks.reset();
    }

    @Override
    protected void onDisposed()
    {
        chunks.dispose();
        super.onDisposed();
    }

    @Override
    protected void onDisposing()
    {
        unlock();
        super.onDisposing();
    }

    // Конвертация сегмента в текущий элемент итератора.
    protected abstract BufferChunk<T> toItem(Segment segment);    
    // Освобождение сегмента.
    protected abstract void releaseChunk(Segment segment);
    private void lockObject(Object object)
    {
        Monitor.enter(object);
        this.lockedObject = object;
    }
    /**
     * The null check makes unlocking safe to repeat, since isAvailable, advance and onDisposing
     * can each reach it with nothing locked.
     */
    private void unlock()
    {
		if (this.lockedObject != null)
        {
			Monitor.exit(this.lockedObject);
            this.lockedObject = null;
        }
    }
    private final BaseWrapper memory;
    private final IGenericEnumerator<Segment> chunks;
    private boolean hasChunk;
    private Object lockedObject;
}
