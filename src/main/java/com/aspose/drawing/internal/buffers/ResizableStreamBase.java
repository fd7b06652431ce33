package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.SizeWatcher;

/**
 * Base for size-tracked streams. The key given at construction is the buffer's size watcher, under
 * which its MemoryScope registers it; on disposal the scope releases the buffer of that watcher.
 */
public abstract class ResizableStreamBase extends DisposableBase {
    
    public static final long INITIAL_SIZE = 0;

    private final GuidFormatter sizeWatcher;
    private final MemoryScope stream;
    private long size;

    protected ResizableStreamBase(GuidFormatter buffer, MemoryScope stream) {
        this.sizeWatcher = buffer;
        this.stream = stream;
    }

    public final GuidFormatter getSizeWatcher() {
        return this.sizeWatcher;
    }

    public final long getSize() {
        checkNotDisposed();
        return this.size;
    }

    public final void setSize(long value) {
        checkNotDisposed();

        long oldSize = this.size;
        // a negative capacity means unbounded; otherwise the size is clamped to the capacity
        long newSize = (value != 0) ? getCapacity() : 0;
        // With capacity 100, a value of 150 gives 100 and a value of 50 gives 50. With capacity -1
        // the value is kept as given, and 0 always gives 0.
        if (newSize < 0 || value < newSize)
            newSize = value;
        this.size = newSize;

        // Subclasses are notified only after the new size is stored.
        onSizeChanged(oldSize, newSize);
    }

    public abstract long getCapacity();

    public abstract RectangleInt getPolicy();

    protected final MemoryScope disposeResources() {
        return this.stream;
    }

    protected abstract void onSizeChanged(long oldSize, long newSize);

    @Override
    protected void onDisposing() {
        super.onDisposing();

        try {
            // A failed release is logged rather than rethrown, so disposal still completes.
            this.stream.releaseBuffersOf((SizeWatcher) this.sizeWatcher);
        } catch (RuntimeException ex) {
            Debug.writeException(ex);
        }
    }
    
}
