/*
 * FontBaseException subclass and parent of FontCorruptException. Its constructors forward the
 * message and cause unchanged, and the no-argument constructor relies on the implicit superclass
 * constructor.
 */
package com.aspose.drawing.internal.fonterrors;

public class FontStateException extends FontBaseException
{
    public FontStateException()
    {

    }

    public FontStateException(String message)
    {
        super(message);
    }

    public FontStateException(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }

    public FontStateException(String message, Exception innerException)
    {
        super(message, innerException);
    }
}
