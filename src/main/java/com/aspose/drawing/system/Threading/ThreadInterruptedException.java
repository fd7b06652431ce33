/*
 * Exception for an interrupted wait; WaitHandle.waitOne turns a Java InterruptedException into it,
 * carrying over the interruption's message.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class ThreadInterruptedException
    extends SystemException
{
    public ThreadInterruptedException()
    {
        super("Thread interrupted");
    }

    public ThreadInterruptedException(String message)
    {
        super(message);
    }

    /**
     * The cause is kept as the inner exception.
     */
    public ThreadInterruptedException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException)
    {
        super(message, innerException);
    }
}
