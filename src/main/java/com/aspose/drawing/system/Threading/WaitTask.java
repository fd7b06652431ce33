package com.aspose.drawing.system.Threading;

/**
 * One registered wait: runs its callback with its state and whether the wait timed out.
 */
class WaitTask implements Runnable
{
    private final WaitOrTimerCallback callback;
    private final Object state;
    private volatile boolean timedOut;
    private volatile boolean cancelled;

    /**
     * @param callback the method to call
     * @param timedOut whether a run reports a timeout until a signal clears it
     * @param state the object handed to the callback
     */
    WaitTask(WaitOrTimerCallback callback, boolean timedOut, Object state)
    {
        this.callback = callback;
        this.timedOut = timedOut;
        this.state = state;
    }

    /**
     * @param value whether the next run reports a timeout
     */
    void setTimedOut(boolean value)
    {
        timedOut = value;
    }

    /**
     * @return true once the wait has been cancelled
     */
    boolean isCancelled()
    {
        return cancelled;
    }

    @Override
    public void run()
    {
        if (!cancelled && callback != null)
        {
            callback.invoke(state, timedOut);
        }
    }
}
