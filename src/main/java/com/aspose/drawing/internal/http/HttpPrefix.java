/*
 * Parses a URL prefix into host, port, path and a secure flag, keeping the original string for
 * toString, equals and hashCode, so two prefixes are equal exactly when their strings are. parse
 * splits the text at the first colon after the scheme and the first '/' after the host, defaulting
 * the port to 80 or, for https, 443. The static validate runs the same scan and turns each
 * malformed case into an ArgumentException; parse itself checks only that a host part exists.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

final class HttpPrefix
{
    private String uri;
    private String host;
    private int port;
    private String path;
    private boolean secure;
    private PrefixBinding[] schemes;
    public ListenerHandler handler;

    public HttpPrefix(String uri)
    {
        this.uri = uri;
        this.parse(uri);
    }

    @Override
    public String toString()
    {
        return this.uri;
    }

    public PrefixBinding[] getSchemes()
    {
        return this.schemes;
    }

    public void setSchemes(PrefixBinding[] schemes)
    {
        this.schemes = schemes;
    }

    public boolean isSecure()
    {
        return this.secure;
    }

    public String getHost()
    {
        return this.host;
    }

    public int getPort()
    {
        return TypeHelper.toInt(Integer.valueOf(this.port), 8);
    }

    public String getPath()
    {
        return this.path;
    }

    @Override
    public boolean equals(Object value)
    {
        HttpPrefix that = TypeHelper.asType(value, HttpPrefix.class);
        if (that == null)
            return false;

        return StringFormatter.areEqual(this.uri, that.uri);
    }

    @Override
    public int hashCode()
    {
        return this.uri.hashCode();
    }

    private void parse(String uriPrefix)
    {
        int defaultPort = 80;
        if (StringFormatter.startsWith(uriPrefix, "https://"))
        {
            defaultPort = 443;
            this.secure = true;
        }

        int length = uriPrefix.length();
        // The host starts three characters after the first colon, skipping "://".
        int startHost = StringFormatter.indexOf(uriPrefix, ':') + 3;
        if (startHost >= length)
            throw new ArgumentException("No host specified.");

        int colon = StringFormatter.indexOfRange(uriPrefix, ':', startHost, length - startHost);
        int root;
        if (colon > 0)
        {
            this.host = StringFormatter.substring(uriPrefix, startHost, colon - startHost);
            root = StringFormatter.indexOfRange(uriPrefix, '/', colon, length - colon);
            this.port = TypeHelper.toInt(
                NumberFormatter.parseInt(StringFormatter.substring(uriPrefix, colon + 1, root - colon - 1)),
                9);
            this.path = StringFormatter.substringFrom(uriPrefix, root);
        }
        else
        {
            root = StringFormatter.indexOfRange(uriPrefix, '/', startHost, length - startHost);
            this.host = StringFormatter.substring(uriPrefix, startHost, root - startHost);
            this.port = defaultPort;
            this.path = StringFormatter.substringFrom(uriPrefix, root);
        }

        // Drops the last character, the trailing '/', unless the path is the single root "/";
        // "/app/" becomes "/app".
        if (this.path.length() != 1)
            this.path = StringFormatter.substring(this.path, 0, this.path.length() - 1);
    }

    public static void validate(String uriPrefix)
    {
        if (uriPrefix == null)
            throw new ArgumentNullException("uriPrefix");

        if (!StringFormatter.startsWith(uriPrefix, "http://") && !StringFormatter.startsWith(uriPrefix, "https://"))
            throw new ArgumentException("Only 'http' and 'https' schemes are supported.");

        int length = uriPrefix.length();
        int startHost = StringFormatter.indexOf(uriPrefix, ':') + 3;
        if (startHost >= length)
            throw new ArgumentException("No host specified.");

        int colon = StringFormatter.indexOfRange(uriPrefix, ':', startHost, length - startHost);
        if (startHost == colon)
            throw new ArgumentException("No host specified.");

        int root;
        if (colon > 0)
        {
            root = StringFormatter.indexOfRange(uriPrefix, '/', colon, length - colon);
            if (root == -1)
                throw new ArgumentException("No path specified.");

            try
            {
                int p = NumberFormatter.parseInt(StringFormatter.substring(uriPrefix, colon + 1, root - colon - 1));
                // Ports outside 1 to 65535 throw an unchecked exception that the catch below also
                // handles, so an unparsable port and an out-of-range one both end as "Invalid
                // port.".
                if (p <= 0 || p >= 65536)
                    throw new com.aspose.drawing.internal.Exceptions.Exception();
            }
            catch (RuntimeException ex)
            {
                throw new ArgumentException("Invalid port.");
            }
        }
        else
        {
            root = StringFormatter.indexOfRange(uriPrefix, '/', startHost, length - startHost);
            if (root == -1)
                throw new ArgumentException("No path specified.");
        }

        if (uriPrefix.charAt(uriPrefix.length() - 1) != '/')
            throw new ArgumentException("The prefix must end with '/'");
    }
}
