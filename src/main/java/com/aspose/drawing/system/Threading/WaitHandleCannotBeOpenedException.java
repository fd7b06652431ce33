package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.ApplicationException;

/**
 * Thrown where a named wait handle, such as a mutex, does not exist and can't be opened.
 */
public class WaitHandleCannotBeOpenedException extends ApplicationException
{
    /**
     * Creates the exception with its default message.
     */
    public WaitHandleCannotBeOpenedException()
    {
        super("No handle of the given name exists.");
    }
}
