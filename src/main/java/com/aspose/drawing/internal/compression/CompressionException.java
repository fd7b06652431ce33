package com.aspose.drawing.internal.compression;

import com.aspose.drawing.internal.Exceptions.IO.IOException;

/**
 * Raised when compressed data cannot be read or written.
 */
public class CompressionException extends IOException
{
    public CompressionException(String message)
    {
        super(message);
    }

    public CompressionException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
