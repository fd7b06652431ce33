/*
 * Exception type with a fixed default message, plus overloads that pass a caller's message, and
 * optionally an inner exception, to SystemException.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class ThreadStateException
    extends SystemException
{
    public ThreadStateException()
    {
        super("Thread State Error");
    }

    public ThreadStateException(String message)
    {
        super(message);
    }

    public ThreadStateException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException)
    {
        super(message, innerException);
    }
}
