package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.truetype2.ManagedFont;
import com.aspose.drawing.internal.events.AddedListener;
import com.aspose.drawing.internal.events.ClearedListener;
import com.aspose.drawing.internal.events.RemovedListener;
import com.aspose.drawing.internal.fonts4.KeyArgs;

/**
 * A loca table that is lazy evaluated.
 */
public class LazyLocaTable extends LocaTable implements AddedListener, ClearedListener, RemovedListener {
    /**
     * The lock(3)
     */
    private final Object lock3 = new Object();
    /**
     * The offsets(2)
     */
    private final OffsetList offsets2;
    /**
     * The source
     */
    private final LocaTable source;

    /**
     * The filter.
     */
    private ManagedFont filter;

    /**
     * Initializes a new instance of the {@link LazyLocaTable} class.
     *
     * @param source The source.
     */
    LazyLocaTable(LocaTable source) {
        // Starts with one zero entry per source entry. Real values are filled in on the first
        // getOffsets call.
        super(source.getReader(), 0, 0, 0);
        this.offsets2 = new OffsetList(source.getOffsets().size());

        for (int i = 0; i < source.getOffsets().size(); i++) {
           this.offsets2.addUnsigned(0);
        }

        this.source = source;
    }

    /**
     * Dirty flag. Will be true if recalculation is required.
     */
    private boolean dirty = true;

    /**
     * Sets a filter
     */
    public final void setFilter(ManagedFont value) {
        // Subscribing to change, reset and remove events marks the offsets dirty whenever the
        // filter's glyph set changes. This must be called before getOffsets.
        filter = value;
        this.filter.getStateHolder().addedListeners.add(this);
        this.filter.getStateHolder().clearedListeners.add(this);
        this.filter.getStateHolder().removedListeners.add(this);
    }

    /**
     * Gets the offsets
     */
    @Override
    public OffsetList getOffsets() {
        this.recalculate();
        return this.offsets2;
    }

    /**
     * Packs the kept glyphs back to back. Each index gets the running offset, which grows only for
     * glyphs in the filter. Source [0,40,70,100] with filter {1,2} becomes [0,0,30,60], and
     * dropped glyphs get zero length.
     */
    private void recalculate() {
        if (this.dirty) {
            // dirty is checked again under the lock, so concurrent callers rebuild the list only
            // once.
            synchronized (this.lock3) {
                if (this.dirty) {
                    long offset = 0L;
                    for (int i = 0; i < this.offsets2.size(); i++) {
                        this.offsets2.set(i, offset);
                        if (filter.getReadWriteLock().contains(i)) {
                            this.offsets2.set(i, offset);
                            long start = source.getOffsets().get(i);
                            offset = (offset & 0xffffffffL)
                                    + ((source.getOffsets().get(i + 1) & 0xffffffffL) - (start & 0xffffffffL) & 0xffffffffL)
                                    & 0xffffffffL;
                        }
                    }

                    this.dirty = false;
                }
            }
        }
    }

    /**
     * Called when item change.
     *
     * @param sender The sender.
     * @param args   The {@link KeyArgs} instance containing the
     *               event data.
     */
    @Override
    public final void onAdded(Object sender, KeyArgs args) {
        this.dirty = true;
    }

    /**
     * Called when object was reset.
     *
     * @param sender The sender.
     */
    @Override
    public final void onCleared(Object sender) {
        this.dirty = true;
    }

    /**
     * Called when item is removed.
     *
     * @param sender The sender.
     * @param args   The {@link KeyArgs} instance containing the
     *               event data.
     */
    @Override
    public final void onRemoved(Object sender, KeyArgs args) {
        this.dirty = true;
    }
}
