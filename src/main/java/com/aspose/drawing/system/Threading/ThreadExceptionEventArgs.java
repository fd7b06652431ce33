/*
 * Holds the exception given to a ThreadExceptionEventHandler, set once by the constructor and read
 * through getException.
 */
package com.aspose.drawing.system.Threading;

public class ThreadExceptionEventArgs
{
    Exception exception;

    public Exception getException()
    {
        return exception;
    }

    public ThreadExceptionEventArgs(Exception exception)
    {
        this.exception = exception;
    }
}
