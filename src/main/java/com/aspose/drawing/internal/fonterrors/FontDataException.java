/*
 * FontBaseException subclass that CffFontParser throws to wrap stray runtime failures and, outside
 * error mode 1, end-of-stream errors.
 */
package com.aspose.drawing.internal.fonterrors;

public class FontDataException extends FontBaseException
{
    public FontDataException()
    {

    }

    public FontDataException(String message)
    {
        super(message);
    }

    public FontDataException(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }

    public FontDataException(String message, Exception innerException)
    {
        super(message, innerException);
    }
}
