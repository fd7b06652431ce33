/*
 * Root of the font exception family. It derives from DrawingException, so the DrawingException
 * catch in CffFontParser rethrows these without wrapping. A RuntimeException cause selects the
 * more specific constructor.
 */
package com.aspose.drawing.internal.fonterrors;

import com.aspose.drawing.internal.errors2.DrawingException;

public class FontBaseException extends DrawingException
{
    public FontBaseException()
    {

    }

    public FontBaseException(String message)
    {
        super(message);
    }

    public FontBaseException(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }

    public FontBaseException(String message, Exception innerException)
    {
        super(message, innerException);
    }
}
