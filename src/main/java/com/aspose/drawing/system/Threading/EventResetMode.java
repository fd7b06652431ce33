package com.aspose.drawing.system.Threading;

/**
 * Specifies whether an <see cref="T:EventWaitHandle" /> resets automatically or manually after receiving a signal.
 */
public final class EventResetMode extends com.aspose.drawing.system.Enum
{
    /**
     * When signaled, the <see cref="T:EventWaitHandle" /> resets automatically after releasing a single thread.
     */
    public final static int AutoReset = 0;

    /**
     * When signaled, the <see cref="T:EventWaitHandle" /> releases all waiting threads and remains signaled until it is manually reset.
     */
    public final static int ManualReset = 1;


    /**
     * Private so the class is never instantiated; only its int constants are used.
     */
    private EventResetMode()
    {
    }

    /**
     * The numbers must equal AutoReset and ManualReset; EventWaitHandle.isManualReset accepts only
     * 0 through 1.
     */
    static
    {
        register(new SimpleEnum(EventResetMode.class, Integer.class) // $NON-NLS-1$
        {
            {
                addConstant("AutoReset", 0); // $NON-NLS-1$
                addConstant("ManualReset", 1); // $NON-NLS-1$
            }
        });
    }
}
