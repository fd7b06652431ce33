/*
 * Event arguments carrying an error message string with the exception, cancelled flag and async
 * state kept by AsyncOperationResult.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.componentmodel.AsyncOperationResult;

public class ErrorEventArgs extends AsyncOperationResult
{
    private String message;

    ErrorEventArgs(String message, Exception exception, boolean cancelled, Object asyncState)
    {
        super(exception, cancelled, asyncState);

        this.message = message;
    }

    public String getMessage()
    {
        return this.message;
    }
}
