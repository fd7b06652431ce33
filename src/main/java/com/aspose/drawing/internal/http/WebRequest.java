package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.Exceptions.Net.WebException;
import java.io.IOException;
import java.net.URI;
import java.net.URLConnection;

/**
 * A request for the resource at a URI, made through java.net.
 */
public class WebRequest
{
    private final URI uri;

    private WebRequest(URI uri)
    {
        this.uri = uri;
    }

    /**
     * Creates a request for the given URI string.
     */
    public static WebRequest create(String requestUri)
    {
        return new WebRequest(URI.create(requestUri));
    }

    /**
     * Sends the request and returns the response; a failure to reach the resource is a
     * WebException.
     */
    public WebResponse getResponse()
    {
        try
        {
            URLConnection connection = uri.toURL().openConnection();
            return new WebResponse(connection.getInputStream());
        }
        catch (IOException | IllegalArgumentException e)
        {
            throw new WebException(e.getMessage());
        }
    }
}
