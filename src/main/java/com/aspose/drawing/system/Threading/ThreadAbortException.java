/*
 * Exception for an aborted thread; getExceptionState stores nothing and returns the current
 * thread's abort reason when called.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class ThreadAbortException
    extends SystemException
{
    ThreadAbortException()
    {
        super("Thread was being aborted");
    }

    public java.lang.Object getExceptionState()
    {
        return Thread.getCurrentThread().get_AbortReason();
    }
}
