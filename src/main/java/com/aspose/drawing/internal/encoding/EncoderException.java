package com.aspose.drawing.internal.encoding;

import com.aspose.drawing.internal.Exceptions.SystemException;

/**
 * Raised when values cannot be encoded, such as a coefficient too large for its code table.
 */
public class EncoderException extends SystemException
{
    public EncoderException(String message)
    {
        super(message);
    }
}
