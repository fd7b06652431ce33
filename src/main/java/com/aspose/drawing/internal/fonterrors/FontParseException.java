/*
 * FontBaseException subclass whose constructors forward the message and cause unchanged; as a
 * DrawingException, it passes through CffFontParser.parse unwrapped.
 */
package com.aspose.drawing.internal.fonterrors;

public class FontParseException extends FontBaseException
{
    public FontParseException()
    {

    }

    public FontParseException(String message)
    {
        super(message);
    }

    public FontParseException(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }

    public FontParseException(String message, Exception innerException)
    {
        super(message, innerException);
    }
}
