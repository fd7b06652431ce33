/*
 * ApplicationException for a parameter count that does not match the expected number. The
 * no-argument form supplies that fixed text, and the others pass the message and cause through.
 */
package com.aspose.drawing.internal.Exceptions.Reflection;

import com.aspose.drawing.internal.Exceptions.ApplicationException;

public class TargetParameterCountException extends ApplicationException
{

    public TargetParameterCountException()
    {
        super("Number of parameters specified does not match the expected number.");
    }

    public TargetParameterCountException(String message)
    {
        super(message);
    }

    public TargetParameterCountException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
