/*
 * FormatException for a custom attribute whose binary form was invalid. The no-argument form
 * supplies a fixed default message, and the others pass the message and cause straight to the
 * base.
 */
package com.aspose.drawing.internal.Exceptions.Reflection;

import com.aspose.drawing.internal.Exceptions.FormatException;

public class CustomAttributeFormatException extends FormatException
{

    public CustomAttributeFormatException()
    {
        super("Binary format of the specified custom attribute was invalid.");
    }

    public CustomAttributeFormatException(String message)
    {
        super(message);
    }

    public CustomAttributeFormatException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
