/*
 * Wraps one reentrant read-write lock, giving shared read access and exclusive write access; every
 * acquire call must be matched by a release on the same thread, usually in a finally block.
 */
package com.aspose.drawing.internal.concurrency;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Pair of read write locks for helping with thread safe objects access.
 */
public class LockPair {
    /**
     * Both views come from this one lock, so a held write lock blocks all readers, and any held
     * read lock blocks writers.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock readLock = lock.readLock();
    private final Lock writeLock = lock.writeLock();

    public final void acquireRead()
    {
        readLock.lock();
    }

    public final void releaseRead()
    {
        readLock.unlock();
    }

    public final void acquireWrite()
    {
        writeLock.lock();
    }

    public final void releaseWrite()
    {
        // Throws IllegalMonitorStateException when the calling thread does not hold the write
        // lock.
        writeLock.unlock();
    }
}
