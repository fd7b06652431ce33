/*
 * Event arguments carrying a response stream together with the exception, cancelled flag and async
 * state kept by AsyncOperationResult.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.componentmodel.AsyncOperationResult;
import com.aspose.drawing.system.io.Stream;

public class ResponseStreamEventArgs extends AsyncOperationResult
{
    private Stream stream;

    ResponseStreamEventArgs(Stream stream, Exception exception, boolean cancelled, Object asyncState)
    {
        super(exception, cancelled, asyncState);

        this.stream = stream;
    }

    public Stream getStream()
    {
        return this.stream;
    }
}
