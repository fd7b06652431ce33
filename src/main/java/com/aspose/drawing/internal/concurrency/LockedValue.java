package com.aspose.drawing.internal.concurrency;

import com.aspose.drawing.internal.functional.ActionDelegates;
import com.aspose.drawing.internal.uri.Action;

/**
 * Provides thread safe wrapper for required object.
 *
 * @param <T> Type of inner object.
 */
public class LockedValue<T>
{
    /**
     * The reference never changes. Processors act on the object itself, so the lock covers only
     * what they do inside the call.
     */
    private final T value;
    private final LockPair lock;

    public LockedValue(T value)
    {
        lock = new LockPair();
        this.value = value;
    }

    /**
     * Accesses locked object in a thread safe manner for get purposes.
     *
     * @param processor Data processing logic.
     */
    public final void readWith(Action<T> processor)
    {
        // Many readers may run at once. The lock is reentrant, but a thread inside readWith must
        // not call writeWith: upgrading a read lock to the write lock blocks forever.
        lock.acquireRead();
        try
        {
            // Released in finally, so an exception from the processor still frees the lock.
            processor.invoke(value);
        }
        finally
        {
            lock.releaseRead();
        }
    }
	
	/**
	 * The overloads differ only in how many extra arguments are passed through to the processor.
	 */
	public final <T1> void readWith(ActionDelegates.TwoArgAction<T, T1> processor, T1 arg1)
    {
        lock.acquireRead();
        try
        {
            processor.invoke(value, arg1);
        }
        finally
        {
            lock.releaseRead();
        }
    }

    /***
     * Accesses locked object in thread safe manner for get purposes.
     *
     * @param processor Data processing logic.
     * @param arg1 Operation argument.
     * @param arg2 Operation argument.
     * @param <T1> Operation argument type.
     * @param <T2> Operation argument type.
     */
    public final <T1, T2> void readWith(ActionDelegates.ThreeArgAction<T, T1, T2> processor, T1 arg1, T2 arg2)
    {
        lock.acquireRead();
        try
        {
            processor.invoke(value, arg1, arg2);
        }
        finally
        {
            lock.releaseRead();
        }
    }

    public final <T1, T2, T3> void readWith(ActionDelegates.FourArgAction<T, T1, T2, T3> processor, T1 arg1, T2 arg2, T3 arg3)
    {
        lock.acquireRead();
        try
        {
            processor.invoke(value, arg1, arg2, arg3);
        }
        finally
        {
            lock.releaseRead();
        }
    }

    public final <T1, T2, T3, T4> void readWith(ActionDelegates.FiveArgAction<T, T1, T2, T3, T4> processor, T1 arg1, T2 arg2, T3 arg3, T4 arg4)
    {
        lock.acquireRead();
        try
        {
            processor.invoke(value, arg1, arg2, arg3, arg4);
        }
        finally
        {
            lock.releaseRead();
        }
    }

    public final <T1, T2, T3, T4, T5> void readWith(ActionDelegates.SixArgAction<T, T1, T2, T3, T4, T5> processor, T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5)
    {
        lock.acquireRead();
        try
        {
            processor.invoke(value, arg1, arg2, arg3, arg4, arg5);
        }
        finally
        {
            lock.releaseRead();
        }
    }

    /**
     * Accesses locked object in a thread safe manner for write purposes.
     *
     * @param processor Data processing logic.
     */
    public final void writeWith(Action<T> processor)
    {
        // Exclusive: waits until all readers and writers finish. A nested readWith from inside the
        // processor is allowed.
        lock.acquireWrite();
        try
        {
            processor.invoke(value);
        }
        finally
        {
            lock.releaseWrite();
        }
    }

    /**
     * Accesses locked object in thread safe manner for write purposes.
     *
     * @param processor Data processing logic.
     * @param arg1 Operation argument.
     * @param <T1> Operation argument type.
     */
    public final <T1> void writeWith(ActionDelegates.TwoArgAction<T, T1> processor, T1 arg1)
    {
        lock.acquireWrite();
        try
        {
            processor.invoke(value, arg1);
        }
        finally
        {
            lock.releaseWrite();
        }
    }

    public final <T1, T2> void writeWith(ActionDelegates.ThreeArgAction<T, T1, T2> processor, T1 arg1, T2 arg2)
    {
        lock.acquireWrite();
        try
        {
            processor.invoke(value, arg1, arg2);
        }
        finally
        {
            lock.releaseWrite();
        }
    }

    public final <T1, T2, T3> void writeWith(ActionDelegates.FourArgAction<T, T1, T2, T3> processor, T1 arg1, T2 arg2, T3 arg3)
    {
        lock.acquireWrite();
        try
        {
            processor.invoke(value, arg1, arg2, arg3);
        }
        finally
        {
            lock.releaseWrite();
        }
    }
}
