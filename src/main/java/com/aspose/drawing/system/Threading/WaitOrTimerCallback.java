package com.aspose.drawing.system.Threading;

import com.aspose.drawing.system.MulticastDelegate;

/**
 * The method called when a registered wait handle is signalled or its wait times out.
 */
public abstract class WaitOrTimerCallback extends MulticastDelegate
{
    /**
     * @param state the object passed when the wait was registered
     * @param timedOut true if the wait timed out, false if the handle was signalled
     */
    public abstract void invoke(Object state, boolean timedOut);
}
