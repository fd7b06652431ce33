/*
 * Runs a TimerCallback on a daemon java.util.Timer thread after a due time and, optionally, at a
 * fixed period. The constructors validate and schedule through initialize. change cancels the
 * current java.util.Timer and schedules a fresh CallbackTask copy on a new one. dispose cancels
 * everything, after which change returns false for in-range arguments. A due time of -1 leaves the
 * callback unscheduled, and a period of -1 or 0 makes it fire once.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.TimeSpan;

import java.util.TimerTask;

public final class Timer implements Disposable
{
    private java.util.Timer timer;
    /**
     * Template for later schedules: reschedule cancels it and schedules task.copy(), which reads
     * the same callback and state, so repeated changes keep working.
     */
    private CallbackTask task;

    private long dueTime = Timeout.Infinite;
    private long period = Timeout.Infinite;
    private boolean disposed = false;

    //maximum dueTime or period: 2^32 - 2
    private static final long maxTimeoutValue = 4294967294L;

    public Timer(TimerCallback callback, Object state, int dueTime, int period)
    {
        initialize(callback, state, dueTime, period);
    }

    public Timer(TimerCallback callback, Object state, long dueTime, long period)
    {
        initialize(callback, state, dueTime, period);
    }

    public Timer(TimerCallback callback, Object state, TimeSpan dueTime, TimeSpan period)
    {
        initialize(callback, state, (long) dueTime.getTotalMilliseconds(), (long) period.getTotalMilliseconds());
    }

    /**
     * The timer passes itself as the callback's state and stays unscheduled until change is
     * called.
     */
    public Timer(TimerCallback callback)
    {
        initialize(callback, this, Timeout.Infinite, Timeout.Infinite);
    }

    private void initialize(TimerCallback callback, Object state, long dueTime, long period)
    {
        if (callback == null)
        {
            throw new ArgumentNullException("callback");
        }

        // Only values below -1 are rejected here; the upper limit is checked only in reschedule.
        if (dueTime < Timeout.Infinite) throw new ArgumentOutOfRangeException("dueTime");

        if (period < Timeout.Infinite) throw new ArgumentOutOfRangeException("period");

        this.dueTime = dueTime;
        this.period = period;

        timer = new java.util.Timer(true);

        task = new CallbackTask(callback,state);

        if (this.dueTime != Timeout.Infinite)
        {
            // Period 0 counts as one-shot: (dueTime 500, period 0) fires once at 500 ms, while
            // (500, 1000) fires at 500 ms and then every 1000 ms.
            if ((this.period == Timeout.Infinite) || (this.period == 0))
            {
                timer.schedule(task, this.dueTime);
            } else
                timer.schedule(task, this.dueTime, this.period);
        }
    }

    public boolean change(int dueTime, int period)
    {
        return reschedule(dueTime, period);
    }

    public boolean change(TimeSpan dueTime, TimeSpan period)
    {
        return reschedule((long) dueTime.getTotalMilliseconds(), (long) period.getTotalMilliseconds());
    }

    /**
     * Repeat calls do nothing. It shares the object's lock with reschedule, and once it has run,
     * reschedule returns false without touching the cleared timer and task.
     */
    @Override
    public synchronized void dispose()
    {
        if (disposed)
        {
            return;
        }
        disposed = true;
        timer.cancel();
        task = null;
        timer = null;
        dueTime = Timeout.Infinite;
        period = Timeout.Infinite;
    }

    public boolean change(long dueTime, long period)
    {
        return reschedule(dueTime, period);
    }

    /**
     * Range checks come before the disposed test, so bad arguments throw even on a disposed timer.
     * For example, dueTime 4294967295 throws, while dueTime -1 cancels the timer and still returns
     * true.
     */
    private synchronized boolean reschedule(long dueTime, long period)
    {
        if (dueTime > maxTimeoutValue)
        {
            throw new ArgumentOutOfRangeException("dueTime", "Due time too large");
        }

        if (period > maxTimeoutValue)
        {
            throw new ArgumentOutOfRangeException("period", "Period too large");
        }

        if (dueTime < Timeout.Infinite)
        {
            throw new ArgumentOutOfRangeException("dueTime");
        }

        if (period < Timeout.Infinite)
        {
            throw new ArgumentOutOfRangeException("period");
        }
        if (disposed)
        {
            return false;
        }

        this.dueTime = dueTime;
        this.period = period;

        // A new java.util.Timer is built each time because a cancelled one cannot schedule further
        // tasks.
        timer.cancel();
        task.cancel();
        timer = new java.util.Timer(true);

        // A cancelled TimerTask cannot be scheduled again, so a fresh copy is used
        if (this.dueTime != Timeout.Infinite)
        {
            if ((this.period == Timeout.Infinite) || (this.period == 0))
            {
                timer.schedule(task.copy(), this.dueTime);
            } else
                timer.schedule(task.copy(), this.dueTime, this.period);
        }
        return true;
    }


    /**
     * Null is rejected before anything is disposed. Otherwise the timer is disposed and set is
     * called on the handle, whose cast requires an EventWaitHandle.
     */
    public boolean dispose(WaitHandle notifyObject)
    {
        if (notifyObject == null)
        {
            throw new ArgumentNullException("notifyObject");
        }

        dispose();
        ((EventWaitHandle) notifyObject).set();
        return true;

    }

    class CallbackTask extends TimerTask
    {

        private Object state;
        private TimerCallback callback;

        CallbackTask(TimerCallback callback, Object state)
        {
            this.callback = callback;
            this.state = state;
        }

        @Override
        public void run()
        {
            this.callback.invoke(state);
        }

        /**
         * Builds a new, unscheduled task with the same callback and state; clone returns the same
         * kind of copy.
         */
        public CallbackTask copy()
        {
            return new CallbackTask(this.callback, this.state);
        }

        @Override
        public Object clone() throws CloneNotSupportedException
        {
            return copy();
        }
    }


}
