/*
 * Subclass of FontStateException, and through it of FontBaseException and DrawingException; each
 * constructor forwards its arguments unchanged to the matching superclass constructor.
 */
package com.aspose.drawing.internal.fonterrors;

public class FontCorruptException extends FontStateException
{
    public FontCorruptException()
    {

    }

    public FontCorruptException(String message)
    {
        super(message);
    }

    public FontCorruptException(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }

    public FontCorruptException(String message, Exception innerException)
    {
        super(message, innerException);
    }
}
