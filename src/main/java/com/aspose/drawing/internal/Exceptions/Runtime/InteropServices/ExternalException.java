/*
 * SystemException for failures reported by an external component, carrying an HRESULT-style code.
 * Every constructor stores a code through setErrorCode, E_FAIL unless the caller passes one.
 * getErrorCode returns the base's getHResult value.
 */
package com.aspose.drawing.internal.Exceptions.Runtime.InteropServices;

import com.aspose.drawing.internal.Exceptions.SystemException;

public class ExternalException extends SystemException
{
    private static final String DEFAULT_MESSAGE = "External component has thrown an exception.";

    public ExternalException()
    {
        super(DEFAULT_MESSAGE);
        super.setErrorCode(-2147467259); // E_FAIL
    }

    public ExternalException(final String message)
    {
        super(message);
        super.setErrorCode(-2147467259); // E_FAIL
    }

    public ExternalException(final String message, final Throwable cause)
    {
        super(message, cause);
        super.setErrorCode(-2147467259); // E_FAIL
    }

    public ExternalException(final String message, final int errorCode)
    {
        super(message);
        // The only constructor that lets the caller choose the code; it has no default message.
        super.setErrorCode(errorCode);
    }

    /**
     * Gets HRESULT assigned to this exception.
     *
     * @return HRESULT.
     */
    public int getErrorCode()
    {
        return super.getHResult();
    }
}
