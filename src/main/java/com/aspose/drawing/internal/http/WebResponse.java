package com.aspose.drawing.internal.http;

import com.aspose.drawing.system.io.Stream;
import java.io.InputStream;

/**
 * The response to a WebRequest: the body as a stream.
 */
public class WebResponse
{
    private final InputStream body;

    WebResponse(InputStream body)
    {
        this.body = body;
    }

    /**
     * Gets the body of the response; the caller disposes it.
     */
    public Stream getResponseStream()
    {
        return Stream.fromJava(body);
    }
}
