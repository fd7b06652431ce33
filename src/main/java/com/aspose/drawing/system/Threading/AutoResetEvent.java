package com.aspose.drawing.system.Threading;

/**
 * Represents a thread synchronization event that, when signaled, resets automatically after releasing a single waiting thread. This class cannot be
 * inherited.
 */
public final class AutoResetEvent extends EventWaitHandle
{
    /**
     * EventWaitHandle in AutoReset mode; initialState true starts it signalled.
     */
    public AutoResetEvent(boolean initialState)
    {
        super(initialState, EventResetMode.AutoReset);
    }
}
