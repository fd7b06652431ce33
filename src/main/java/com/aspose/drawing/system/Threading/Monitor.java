package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.TimeSpan;

import java.util.Hashtable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Provides a mechanism that synchronizes access to objects.
 */
public final class Monitor
{

  /**
   * This class describes the pair of the monitored object's lock and its pulse event.
   */
  private static class SyncEntry
  {
    /**
     * The reentrant lock that enter, exit and the wait methods take and release for one monitored
     * object.
     */
    private ReentrantLock lock;
    /**
     * Pulsed by pulse and pulseAll; wait blocks on it after dropping the lock.
     */
    private PulseEvent pulseEvent;
    /**
     * Threads that took this entry from the table and still use it outside the table monitor;
     * read and changed only under synchronized (locks).
     */
    private int users;

    private SyncEntry(ReentrantLock lock)
    {
      this.lock = lock;
      this.pulseEvent = new PulseEvent(false);
    }

    public ReentrantLock getLock()
    {
      return this.lock;
    }

    public PulseEvent getPulseEvent()
    {
      return this.pulseEvent;
    }

    /**
     * Differs from EventWaitHandle.set: set wakes one thread on syncObj, while pulseAll2 wakes all
     * of them.
     */
    private class PulseEvent extends EventWaitHandle
    {
      PulseEvent(boolean initialState)
      {
        super(initialState, EventResetMode.ManualReset);
      }

      @Override
      public boolean set()
      {
        synchronized (syncObj)
        {
          isReady = true;
          syncObj.notify();
          getCountDownLatch().countDown();
        }
        return true;
      }

      /**
       * Signals all waiting threads in lock.
       * @return always true
       */
      public boolean pulseAll2()
      {
        synchronized (syncObj)
        {
          isReady = true;
          syncObj.notifyAll(); // notify others in lock for state change
          getCountDownLatch().countDown();
        }
        return true;
      }
    }
  }
  /**
   * Keys are matched by equals and hashCode, so two distinct but equal objects share one lock.
   * Every access happens under synchronized (locks).
   */
  private static final Hashtable<Object, SyncEntry> locks = new Hashtable<Object, SyncEntry>(20);

  /**
   * Acquires an exclusive lock on the specified object.
   * @param obj The object on which to acquire the monitor lock.
   *
   * @throws ArgumentNullException if obj is null.
   */
  public static void enter(Object obj)
  {
    if (obj == null)
    {
      throw new ArgumentNullException("obj");
    }

    try
    {
      // Reentrant: one thread may enter repeatedly and must exit as many times to release the
      // lock.
      SyncEntry se = null;
      synchronized (locks)
      {
        if (locks.containsKey(obj))
        {
          se = locks.get(obj);
          // Counted as a user so exit keeps the entry while this thread waits for the lock.
          se.users++;
        }
        else
        {
          // Add a new entry
          ReentrantLock lock = new ReentrantLock();
          // Taken before the entry is stored, so no other thread ever sees it unlocked.
          lock.lock();
          locks.put(obj, new SyncEntry(lock));
        }
      }
      if (se != null)
      {
        // Blocks outside the table monitor, so the owner can still call exit.
        se.getLock().lock();
        doneWithEntry(obj, se);
      }
    }
    catch (IllegalMonitorStateException ex)
    {
      // Reported as SynchronizationLockException, like the other failures in this class.
      throwUnsynchronized();
    }
  }

  /**
   * Releases an exclusive lock on the specified object.
   * @param obj  The object on which to release the lock.
   *
   * @throws ArgumentNullException if obj is null.
   */
  public static void exit(Object obj)
  {
    if (obj == null)
    {
      throw new ArgumentNullException("obj");
    }
    try
    {
      synchronized (locks)
      {
        if (locks.containsKey(obj))
        {
          ReentrantLock lock = locks.get(obj).getLock();
          // Only the owning thread may exit; any other thread gets SynchronizationLockException.
          boolean lockObtained = lock.isHeldByCurrentThread();

          if (lockObtained)
          {
            lock.unlock();
            // The entry is dropped only when the lock is fully released and no other thread is
            // queued on it or still using it.
            // After two enters and one exit the hold count is 1, so the entry stays.
            if (!lock.hasQueuedThreads() && !lock.isLocked() && locks.get(obj).users == 0)
            {
              locks.remove(obj);
            }
          }
          else
          {
            throwUnsynchronized();
          } // You have to lock it before unlock it.
        }
        else throwUnsynchronized(); // no lock was found for the object.
      }
    }
    catch (IllegalMonitorStateException ei)
    {
      throwUnsynchronized();
    }
  }

  private static void throwUnsynchronized()
  {
    throw new SynchronizationLockException("Object synchronization method was called from an unsynchronized block of code.");
  }

  /**
   * Ends one use of an entry taken from the table, and drops the entry once it is unused and free.
   */
  private static void doneWithEntry(Object obj, SyncEntry se)
  {
    synchronized (locks)
    {
      se.users--;
      ReentrantLock lock = se.getLock();
      if (se.users == 0 && !lock.isLocked() && !lock.hasQueuedThreads() && locks.get(obj) == se)
      {
        locks.remove(obj);
      }
    }
  }

  /**
   * Notifies a thread in the waiting queue of a change in the locked object's
   * state.
   * @param obj The object a thread is waiting for.
   *
   * @throws ArgumentNullException if obj is null.
   */
  public static void pulse(Object obj)
  {
    // The caller must hold the object's lock; wakes one thread waiting on the pulse event.
    if (obj == null)
    {
      throw new ArgumentNullException("obj");
    }

    try
    {
      synchronized (locks)
        {
          if (locks.containsKey(obj))
          {
            SyncEntry se = locks.get(obj);
            boolean lockObtained = se.getLock().isHeldByCurrentThread();

            if (lockObtained)
            {
              se.getPulseEvent().set();
              // Threads already waiting keep the signalled event; later waits get a fresh one.
              se.pulseEvent = se.new PulseEvent(false);
            }
            else
            {
              throwUnsynchronized();
            } // You have to lock it before pulse it.
          }
          else throwUnsynchronized();
        }
    }
    catch (IllegalMonitorStateException ei)
    {
      throw new SynchronizationLockException(ei.getMessage());
    }
  }
  /**
   * Notifies all threads that are waiting for
   * the object's state to change.
   * @param obj The object a thread is waiting for.
   *
   * @throws ArgumentNullException if obj is null.
   */

  public static void pulseAll(Object obj)
  {
    // The caller must hold the object's lock; wakes all threads waiting on the pulse event.
    if (obj == null)
    {
      throw new ArgumentNullException("obj");
    }

    try
    {
      synchronized (locks)
      {
        if (locks.containsKey(obj))
        {
          SyncEntry se = locks.get(obj);
          boolean lockObtained = se.getLock().isHeldByCurrentThread();

          if (lockObtained)
          {
            se.getPulseEvent().pulseAll2();
            // Threads already waiting keep the signalled event; later waits get a fresh one.
            se.pulseEvent = se.new PulseEvent(false);
          }
          else
          {
            throwUnsynchronized();
          }
        }
        else throwUnsynchronized();
      }
    }
    catch (IllegalMonitorStateException ei)
    {
      throw new SynchronizationLockException(ei.getMessage());
    }
  }

  /**
   * Releases the lock on an object and blocks the current thread until it reacquires the lock.
   * @param obj  The object on which to wait.
   * @return true if the call returned because the caller reacquired the
   * lock for the specified object; <br>
   * This method does not return if the lock is not reacquired.
   *
   * @throws ArgumentNullException if obj is null.
   */
  public static boolean wait(Object obj)
  {
    // Passes -1, the lowest timeout the main overload accepts.
    return wait(obj, -1, false);
  }
  
  /**
   * Releases the lock on an object and blocks the current thread until it reacquires the lock.
   * @param obj  The object on which to wait.
   * @param timeout The time-out in milliseconds.
   * @return true if the call returned because the caller reacquired the
   * lock for the specified object; <br>
   * This method does not return if the lock is not reacquired.
   *
   * @throws ArgumentNullException if obj is null.
   */
  public static boolean wait(Object obj, int timeout)
  {
    return wait(obj, timeout, false);
  }

  /**
   * Release the lock on an object and blocks the current thread until it reacquires the lock. 
   * If the specified time-out interval elapses, the thread enters the ready queue.
   * @param obj The object on which to wait.
   * @param timeout The time-out.
   * @return true if the timeout elapsed and the caller reacquired the
   * lock for the specified object
   *
   * @throws ArgumentNullException if obj is null.
   */
  public static boolean wait(Object obj, TimeSpan timeout)
  {
    // Convert the TimeSpan to milliseconds and check its range
    long intervalSeconds = (long)timeout.getTotalMilliseconds();

    // Despite its name, the variable holds milliseconds, truncated, e.g. 1.5 ms becomes 1. The
    // range check keeps the int cast from overflowing.
    if (intervalSeconds < -1L || intervalSeconds > Integer.MAX_VALUE)
    {
      throw new ArgumentOutOfRangeException("timeout");
    }

    return wait(obj, (int)intervalSeconds, false);
  }

  /**
   * Release the lock on an object and blocks the current thread until it reacquires the lock. 
   * If the specified time-out interval elapses, the thread enters the ready queue.
   * @param obj The object on which to wait.
   * @param timeout The time-out in milliseconds.
   * @param exitcontext Not used.
   * @return true if the call  returned because the caller reacquired the
   * lock for the specified object; otherwise, false
   *
   * @throws ArgumentNullException if obj is null.
   */
  public static boolean wait(Object obj, int timeout, boolean exitcontext)
  {
    if (obj == null)
    {
      throw new ArgumentNullException("obj");
    }

    // -1 is allowed; anything below it is rejected.
    if (timeout < -1)
      throw new ArgumentOutOfRangeException("timeout");

    try
    {
      // Stays true when the object had no entry and no wait took place.
      boolean result = true;
      SyncEntry waited = null;
      int holds = 0;

      synchronized (locks)
      {
        if (locks.containsKey(obj))
        {
          SyncEntry se = locks.get(obj);
          ReentrantLock lock = se.getLock();

          if (lock.isHeldByCurrentThread())
          {
            // Every hold from nested enters is dropped for the wait and taken back after it. The
            // entry is counted as used so exit keeps it meanwhile.
            holds = lock.getHoldCount();
            se.users++;
            waited = se;
          }
          else
          {
            throwUnsynchronized();
          } // You have to lock it before waiting on it.
        }
        else
        {// Add a new entry
          // With no entry, wait does not block: it creates an entry, takes the lock, and returns
          // true, leaving the caller holding the lock.
          ReentrantLock lock = new ReentrantLock();
          lock.lock();
          locks.put(obj, new SyncEntry(lock));
        }
      }
      if (waited != null)
      {
        ReentrantLock lock = waited.getLock();
        SyncEntry.PulseEvent pulseEvent = waited.getPulseEvent();
        for (int i = 0; i < holds; i++)
        {
          lock.unlock();
        }

        // The result is whatever the pulse event's timed wait reports; the lock is then
        // reacquired in either case.
        result = pulseEvent.waitOne(timeout);

        // Request the lock back in a blocking manner, outside the table monitor
        for (int i = 0; i < holds; i++)
        {
          lock.lock();
        }
        doneWithEntry(obj, waited);
      }
      return result;
    }
    catch (IllegalMonitorStateException ei)
    {
      throw new SynchronizationLockException(ei.getMessage());
    }
  }

  /**
   * Releases the lock on an object and blocks the current thread until it reacquires the lock.
   * If the specified time-out interval elapses, the thread enters the ready queue.
   * @param obj The object on which to wait.
   * @param timeout The time-out.
   * @param exitContext Not used.
   * @return true if the call  returned because the caller reacquired the
   * lock for the specified object; otherwise, false
   *
   * @throws ArgumentNullException if obj is null.
   */
  public static boolean wait(Object obj, TimeSpan timeout, boolean exitContext)
  {
    // Convert the TimeSpan to milliseconds and check its range
    long intervalSeconds = (long)timeout.getTotalMilliseconds();

    // Same millisecond truncation and range check as the two-argument TimeSpan overload.
    if (intervalSeconds < -1L || intervalSeconds > Integer.MAX_VALUE)
    {
      throw new ArgumentOutOfRangeException("timeout");
    }

    return wait(obj, (int)intervalSeconds, exitContext);
  }

  /**
   * Attempts to acquire an exclusive lock on the specified object.
   * @param obj The object on which to acquire the monitor lock.
   * @return true if the lock ia available and obtained by the calling thread; otherwise, false.
   */
  public static boolean tryEnter(Object obj)
  {
    // Timeout 0 makes tryLock return at once if the lock is taken.
    return tryEnter(obj, 0);
  }

  /**
   * Attempts, for the specified amount of time, to acquire an exclusive
   * lock on the specified object.
   * @param obj The object on which to acquire the monitor lock.
   * @param timeout The timeout
   * @return true if the lock ia available and obtained by the calling thread; otherwise, false.
   */
  public static boolean tryEnter(Object obj, TimeSpan timeout)
  {
    // Convert the TimeSpan to milliseconds and check its range
    long intervalSeconds = (long)timeout.getTotalMilliseconds();

    // Milliseconds despite the name; the range check keeps the int cast from overflowing.
    if (intervalSeconds < -1L || intervalSeconds > Integer.MAX_VALUE)
    {
      throw new ArgumentOutOfRangeException("timeout");
    }
    return tryEnter(obj, (int)intervalSeconds);
  }

  /**
   * Attempts, for the specified amount of time, to acquire an exclusive
   * lock on the specified object.
   * @param obj The object on which to acquire the monitor lock.
   * @param timeout The timeout in milliseconds
   * @return true if the lock ia available and obtained by the calling thread; otherwise, false.
   */
  public static boolean tryEnter(Object obj, int timeout)
  {
    if (obj == null)

    {
      throw new ArgumentNullException("obj");
    }

    // -1 passes and waits without limit; any other non-positive time does not wait.
    if (timeout < -1)
      throw new ArgumentOutOfRangeException("timeout");

    int timeoutReported = 1;
    try
    {
      boolean result = true;
      SyncEntry se = null;
      synchronized (locks)
      {
        if (locks.containsKey(obj))
        {
          // Counted as a user so exit keeps the entry while this thread waits outside the table
          // monitor.
          se = locks.get(obj);
          se.users++;
        }
        else
        {// Add a new entry
          ReentrantLock lock = new ReentrantLock();
          // A fresh lock is free, so this succeeds and the entry is stored already held.
          result = lock.tryLock(timeout, TimeUnit.MILLISECONDS);
          locks.put(obj, new SyncEntry(lock));
        }
      }
      if (se != null)
      {
        try
        {
          // Waits up to timeout milliseconds, or without limit for -1; returns false if the lock
          // is still held by another thread.
          if (timeout == -1)
          {
            se.getLock().lockInterruptibly();
          }
          else
          {
            result = se.getLock().tryLock(timeout, TimeUnit.MILLISECONDS);
          }
        }
        finally
        {
          doneWithEntry(obj, se);
        }
      }
      return result;

    }
    catch (IllegalMonitorStateException ei)
    {
      throw new SynchronizationLockException(ei.getMessage());
    }
    catch (InterruptedException ei2)
    {
      // Interruption during tryLock surfaces as ThreadInterruptedException.
      throw new ThreadInterruptedException(ei2.getMessage());
    }
  }

  // This is a static class
  private Monitor()
  {
  }
}
