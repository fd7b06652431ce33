package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.UriFormatException;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;

/**
 * A uniform resource identifier: an absolute one with a scheme, or a relative one. It keeps the
 * text it was made from; its parts are those of RFC 3986.
 */
public class Uri
{
    /** The file scheme. */
    public static final String URI_SCHEME_FILE = "file";
    /** The FTP scheme. */
    public static final String URI_SCHEME_FTP = "ftp";
    /** The Gopher scheme. */
    public static final String URI_SCHEME_GOPHER = "gopher";
    /** The HTTP scheme. */
    public static final String URI_SCHEME_HTTP = "http";
    /** The HTTPS scheme. */
    public static final String URI_SCHEME_HTTPS = "https";
    /** The mail scheme. */
    public static final String URI_SCHEME_MAILTO = "mailto";
    /** The named-pipe scheme. */
    public static final String URI_SCHEME_NET_PIPE = "net.pipe";
    /** The TCP scheme. */
    public static final String URI_SCHEME_NET_TCP = "net.tcp";
    /** The news scheme. */
    public static final String URI_SCHEME_NEWS = "news";
    /** The NNTP scheme. */
    public static final String URI_SCHEME_NNTP = "nntp";
    /** The text between the scheme and the authority. */
    public static final String SCHEME_DELIMITER = "://";
    /** The scheme that a builder starts from. */
    public static final String DEFAULT_SCHEME = URI_SCHEME_HTTP;
    /** The characters escaped in a component besides those a URI can't hold: none. */
    public static final String ESCAPED_CHARS = "";
    /** The characters escaped in a path besides those a URI can't hold. */
    public static final String PATH_ESCAPE = "#?";

    private static final String RESERVED = ":/?#[]@!$&'()*+,;=";

    private final String originalString;
    private final URI uri;

    /**
     * @param uriString the text of an absolute identifier
     * @throws UriFormatException when the text is not an absolute identifier
     */
    public Uri(String uriString)
    {
        this(uriString, UriKind.ABSOLUTE);
    }

    private Uri(String uriString, int kind)
    {
        if (uriString == null)
        {
            throw new ArgumentNullException("uriString");
        }
        URI parsed = parse(uriString, kind);
        if (parsed == null)
        {
            throw new UriFormatException("Invalid URI: The format of the URI could not be determined.");
        }
        this.originalString = uriString;
        this.uri = parsed;
    }

    /** Parses the text as the kind asks (0 either, 1 absolute, 2 relative); null when it can't. */
    private static URI parse(String text, int kind)
    {
        try
        {
            URI parsed = new URI(text.trim());
            boolean absolute = parsed.isAbsolute();
            if (kind == UriKind.ABSOLUTE && !absolute || kind == UriKind.RELATIVE && absolute)
            {
                return null;
            }
            return parsed;
        }
        catch (URISyntaxException e)
        {
            return null;
        }
    }

    /**
     * Tells whether the text is a well-formed identifier of the kind: 0 either, 1 absolute,
     * 2 relative.
     */
    public static boolean isWellFormedUriString(String uriString, int uriKind)
    {
        return uriString != null && parse(uriString, uriKind) != null;
    }

    /**
     * Parses an identifier of the kind without throwing.
     *
     * @param uriString the text
     * @param uriKind 0 either, 1 absolute, 2 relative
     * @param result receives the identifier in its first element, or null
     * @return true if the text was an identifier of the kind
     */
    public static boolean tryParse(String uriString, int uriKind, Uri[] result)
    {
        result[0] = isWellFormedUriString(uriString, uriKind) ? new Uri(uriString, uriKind) : null;
        return result[0] != null;
    }

    /** The identifier of a Java URI. */
    public static Uri fromUri(URI uri)
    {
        return new Uri(uri.toString(), UriKind.RELATIVE_OR_ABSOLUTE);
    }

    /** The Java URI of an identifier. */
    public static URI toJavaUri(Uri uri)
    {
        return uri.uri;
    }

    /** The default port of a scheme, or -1 where it has none or is unknown. */
    public static int getDefaultPort(String scheme)
    {
        switch (scheme == null ? "" : scheme.toLowerCase(java.util.Locale.ROOT))
        {
            case URI_SCHEME_HTTP:
                return 80;
            case URI_SCHEME_HTTPS:
                return 443;
            case URI_SCHEME_FTP:
                return 21;
            case URI_SCHEME_GOPHER:
                return 70;
            case URI_SCHEME_MAILTO:
                return 25;
            case URI_SCHEME_NNTP:
                return 119;
            case "ldap":
                return 389;
            default:
                return -1;
        }
    }

    /** The text after a scheme: ":" for mailto and news, "://" for the others. */
    public static String getSchemeDelimiter(String scheme)
    {
        return URI_SCHEME_MAILTO.equals(scheme) || URI_SCHEME_NEWS.equals(scheme) ? ":" : SCHEME_DELIMITER;
    }

    /** The text after a scheme, as {@link #getSchemeDelimiter(String)}. */
    public static String formatScheme(String scheme)
    {
        return getSchemeDelimiter(scheme);
    }

    /**
     * Percent-encodes, as UTF-8, every character that a URI can't hold as it is, and the extra
     * characters given.
     */
    public static String escape(String s, String extra)
    {
        StringBuilder result = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8))
        {
            char c = (char) (b & 0xFF);
            boolean plain = c < 0x80 && (Character.isLetterOrDigit(c) || "-._~".indexOf(c) >= 0
                    || RESERVED.indexOf(c) >= 0 || c == '%') && extra.indexOf(c) < 0;
            if (plain)
            {
                result.append(c);
            }
            else
            {
                result.append('%').append(String.format("%02X", b & 0xFF));
            }
        }
        return result.toString();
    }

    /**
     * Decodes the percent-encoded UTF-8 bytes of a string; a '%' that starts no valid escape stays.
     *
     * @param s the string
     * @param keepReserved true to leave escapes of the reserved characters as they are
     * @return the decoded string
     */
    public static String unescape(String s, boolean keepReserved)
    {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < s.length())
        {
            char c = s.charAt(i);
            int value = c == '%' ? hex(s, i) : -1;
            if (value >= 0 && !(keepReserved && value < 0x80 && RESERVED.indexOf((char) value) >= 0))
            {
                bytes.write(value);
                i += 3;
                continue;
            }
            flush(bytes, result);
            result.append(c);
            i++;
        }
        flush(bytes, result);
        return result.toString();
    }

    /** Decodes the escapes of a string but those of the reserved characters. */
    public static String unescapeSafe(String s, boolean keepReserved)
    {
        return unescape(s, true);
    }

    private static int hex(String s, int percent)
    {
        if (percent + 2 >= s.length())
        {
            return -1;
        }
        int high = Character.digit(s.charAt(percent + 1), 16);
        int low = Character.digit(s.charAt(percent + 2), 16);
        return high < 0 || low < 0 ? -1 : high * 16 + low;
    }

    private static void flush(java.io.ByteArrayOutputStream bytes, StringBuilder result)
    {
        if (bytes.size() > 0)
        {
            result.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            bytes.reset();
        }
    }

    /** @return the text the identifier was made from */
    public String getOriginalString()
    {
        return originalString;
    }

    /** @return the scheme, in lower case, or null for a relative identifier */
    public String getScheme()
    {
        String scheme = uri.getScheme();
        return scheme == null ? null : scheme.toLowerCase(java.util.Locale.ROOT);
    }

    /** @return the host, or an empty string */
    public String getHost()
    {
        String host = uri.getHost();
        return host == null ? "" : host;
    }

    /** @return the port, or the scheme's default port where none is given */
    public int getPort()
    {
        return uri.getPort() >= 0 ? uri.getPort() : getDefaultPort(getScheme());
    }

    /** @return the escaped path, or "/" where it is empty */
    public String getPath()
    {
        String path = uri.getRawPath();
        return path == null || path.isEmpty() ? "/" : path;
    }

    /** @return the escaped query with its leading '?', or an empty string */
    public String getQuery()
    {
        return uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
    }

    /** @return the escaped fragment with its leading '#', or an empty string */
    public String getFragment()
    {
        return uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment();
    }

    /** @return the user information, or an empty string */
    public String getUserInfo()
    {
        return uri.getRawUserInfo() == null ? "" : uri.getRawUserInfo();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Uri && ((Uri) obj).uri.equals(uri);
    }

    @Override
    public int hashCode()
    {
        return uri.hashCode();
    }

    /** @return the text the identifier was made from */
    @Override
    public String toString()
    {
        return originalString;
    }
}
