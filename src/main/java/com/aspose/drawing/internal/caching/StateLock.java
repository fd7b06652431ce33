package com.aspose.drawing.internal.caching;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The set of glyph indices that a subset font keeps, guarded by a lock. A writer takes the lock
 * with acquire, changes the set and lets it go with reset; reset may also be called when the lock
 * is not held, and then does nothing.
 */
public class StateLock
{
    private final ReentrantLock lock = new ReentrantLock();
    private final TreeSet<Integer> glyphs = new TreeSet<Integer>();

    /**
     * Takes the lock, waiting while another thread holds it.
     */
    public final void acquire()
    {
        this.lock.lock();
    }

    /**
     * Releases the lock when the current thread holds it.
     */
    public final void reset()
    {
        while (this.lock.isHeldByCurrentThread())
        {
            this.lock.unlock();
        }
    }

    /**
     * Empties the set: the state holder was cleared.
     */
    public final void enterWrite()
    {
        synchronized (this.glyphs)
        {
            this.glyphs.clear();
        }
    }

    /**
     * Adds a glyph index to the set.
     *
     * @param glyphIndex the glyph index that was added
     */
    public final void recordGlyph(int glyphIndex)
    {
        synchronized (this.glyphs)
        {
            this.glyphs.add(glyphIndex);
        }
    }

    /**
     * Removes a glyph index from the set.
     *
     * @param glyphIndex the glyph index that was removed
     */
    public final void recordMetric(int glyphIndex)
    {
        synchronized (this.glyphs)
        {
            this.glyphs.remove(glyphIndex);
        }
    }

    /**
     * Tells whether the set holds a glyph index.
     *
     * @param glyphIndex the glyph index
     * @return true when the glyph is kept
     */
    public final boolean contains(int glyphIndex)
    {
        synchronized (this.glyphs)
        {
            return this.glyphs.contains(glyphIndex);
        }
    }

    /**
     * Iterates over a snapshot of the kept glyph indices (boxed Integer) in ascending order.
     *
     * @return the iterator
     */
    public final Iterator iterator()
    {
        synchronized (this.glyphs)
        {
            return new TreeSet<Integer>(this.glyphs).iterator();
        }
    }
}
