/*
 * Keeps a lazily built static table from scheme name to parser and, for each parser, extracts
 * parts of a URI string. findParser, isSupported and register each call ensureTable before reading
 * the table. register and the built-in set both go through addParser, which stamps the scheme and
 * default port on the parser and then calls onRegister. getComponents matches the original string
 * against uriPattern, then either returns one component directly or assembles a combination from
 * bit flags, escaping or unescaping through formatComponent.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.internal.Exceptions.UriFormatException;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.regex.Group;
import com.aspose.drawing.internal.regex.Match;
import com.aspose.drawing.internal.regex.Regex;
import com.aspose.drawing.internal.encoding3.TextBuilder;

public class UriParser
{
    /**
     * Lock taken only when ensureTable publishes a freshly built table.
     */
    static final Object syncRoot = new Object();
    static Hashtable2 schemes;
    /**
     * Null or "*" makes getComponents and checkScheme accept whatever scheme the URI carries.
     */
    String scheme;
    private int defaultPort;

    static Regex uriPattern = new Regex("^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?", 0/*RegexOptions.None*/);
    /**
     * Splits an authority into group 1 "user@", 2 "user", 3 host, 4 ":8080" and 5 "8080"; the host
     * group is lazy, so a trailing colon and digits go to the port groups.
     */
    static Regex authorityPattern = new Regex("^(([^@]+)@)?(.*?)(:([0-9]+))?$");

    protected UriParser()
    {
    }

    static Match matchAuthority(Group s)
    {
        return UriParser.authorityPattern.match(s.getValue());
    }

    String getComponents(Uri uri, int components, int format)
    {
        // Format is checked before any parsing, so 0 or 4 fail even when the requested part is
        // empty.
        if (format < 1 || format > 3)
        {
            throw new ArgumentOutOfRangeException("format");
        }
        Match uri_match = UriParser.uriPattern.match(StringFormatter.valueOf(uri.getOriginalString()));
        String scheme = this.scheme;
        int port = this.defaultPort;
        // A wildcard parser takes the scheme from the string and the default port from
        // Uri.getDefaultPort; a fixed scheme that differs from the parsed one throws
        // SystemException.
        if ((scheme == null) || "*".equals(scheme))
        {
            scheme = uri_match.getGroups().get(2).getValue();
            port = Uri.getDefaultPort(scheme);
        }
        else if (StringFormatter.compare(scheme, uri_match.getGroups().get(2).getValue(), true) != 0)
        {
            throw new SystemException(StringFormatter.concatAll(new String[]{
                "URI Parser: scheme mismatch: ", scheme, " vs. ", uri_match.getGroups().get(2).getValue()
            }));
        }
        switch (components)
        {
        case 1/*UriComponents.Scheme*/:
            return scheme;
        case 128/*UriComponents.Port*/:
            Group port_group = matchAuthority(uri_match.getGroups().get(4)).getGroups().get(5);
            return (port_group.isSuccess()) ? port_group.getValue() : NumberFormatter.formatInt(port);
        // Rewritten to 127, which is every flag from 1 to 64, and handled by the combining code
        // below; Port 128 is not among them.
        case -2147483648/*UriComponents.SerializationInfoString*/:
            components = 127/*UriComponents.AbsoluteUri*/;
            break;
        case 2/*UriComponents.UserInfo*/:

            // Group 2 omits the '@', unlike group 1, which the combining code uses.
            return matchAuthority(uri_match.getGroups().get(4)).getGroups().get(2).getValue();
        case 4/*UriComponents.Host*/:
            return matchAuthority(uri_match.getGroups().get(4)).getGroups().get(3).getValue();
        case 8/*UriComponents.StrongPort*/:

            // Holds the port digits and returns empty when they are absent or equal to the
            // default; ":80" on an http parser gives empty, and ":8080" gives "8080".
            String host = matchAuthority(uri_match.getGroups().get(4)).getGroups().get(5).getValue();
            if (host == null || StringFormatter.areEqual(host, StringFormatter.EMPTY) || StringFormatter.areEqual(host, NumberFormatter.formatInt(port)))
            {
                return StringFormatter.EMPTY;
            }
            return host;
        case 16/*UriComponents.Path*/:
            // Only one leading '/' is dropped, so "/a/b" gives "a/b".
            return this.formatComponent(this.trimLeading(uri_match.getGroups().get(5).getValue(), '/'), format);
        case 32/*UriComponents.Query*/:
            return this.formatComponent(uri_match.getGroups().get(7).getValue(), format);
        case 64/*UriComponents.Fragment*/:
            return this.formatComponent(uri_match.getGroups().get(9).getValue(), format);
        }
        // Multi-flag requests fall through to here; pieces are appended in scheme, user info,
        // host, port, path and query order, whatever order the flags were given in.
        Match authority_match = matchAuthority(uri_match.getGroups().get(4));
        TextBuilder result = new TextBuilder();
        if ((components & 1/*UriComponents.Scheme*/) != 0)
        {
            result.append(scheme);
            result.append(Uri.getSchemeDelimiter(scheme));
        }
        if ((components & 2/*UriComponents.UserInfo*/) != 0)
        {
            result.append(authority_match.getGroups().get(1).getValue());
        }
        if ((components & 4/*UriComponents.Host*/) != 0)
        {
            result.append(authority_match.getGroups().get(3).getValue());
        }
        if ((components & 128/*UriComponents.Port*/) != 0)
        {
            Group port_group = authority_match.getGroups().get(4);
            // Group 4 already carries the colon, so the fallback adds one before the default port,
            // giving ":80".
            result.append((port_group.isSuccess()) ? port_group.getValue() : StringFormatter.concatObjects(new Object[]{":", port}));
        }
        if ((components & 8/*UriComponents.StrongPort*/) != 0)
        {
            String host = authority_match.getGroups().get(5).getValue();
            // Appended only when the explicit port differs from the default, matching the single
            // StrongPort case above.
            if (host != null && !StringFormatter.areEqual(host, StringFormatter.EMPTY) && !StringFormatter.areEqual(host, NumberFormatter.formatInt(port)))
            {
                result.append(authority_match.getGroups().get(4).getValue());
            }
        }
        if ((components & 16/*UriComponents.Path*/) != 0)
        {
            // Prefixes '/' when the path does not start with one, so host and path do not run
            // together.
            if (((components & 48/*UriComponents.PathAndQuery*/) != 0) && (uri_match.getGroups().get(5).getValue() == null || !StringFormatter.startsWith(uri_match.getGroups().get(5).getValue(), "/")))
            {
                result.append("/");
            }
            result.append(uri_match.getGroups().get(5).getValue());
        }
        if ((components & 32/*UriComponents.Query*/) != 0)
        {
            result.append(uri_match.getGroups().get(6).getValue());
        }
        // Everything before the fragment is formatted in one pass; the fragment is formatted on
        // its own and joined with a literal '#', which is therefore never escaped.
        String retval = this.formatComponent(result.toString(), format);
        if ((components & 64/*UriComponents.Fragment*/) != 0)
        {
            String fragment = uri_match.getGroups().get(8).getValue();
            if (!StringFormatter.isNullOrEmpty(fragment))
            {
                // Drops the leading '#' that group 8 keeps.
                fragment = StringFormatter.substring(fragment, 1);
                retval = StringFormatter.concat(retval, StringFormatter.concatAll(new String[]{"#", this.formatComponent(fragment, format)}));
            }
        }
        return retval;
    }

    /**
     * Reports through the error array instead of throwing: null on a matching or wildcard scheme,
     * a UriFormatException otherwise.
     */
    void checkScheme(Uri uri, UriFormatException[] error)
    {
        if (StringFormatter.areEqual(uri.getScheme(), this.scheme) || "*".equals(this.scheme))
        {
            error[0] = null;
        }
        else
        {
            error[0] = new UriFormatException("The argument Uri's scheme does not match");
        }
    }

    UriParser getSelf()
    {

        return UriParser.this;

    }

    /**
     * Hook run by addParser after the table entry is stored; empty here.
     */
    protected void onRegister(String schemeName, int defaultPort)
    {
    }

    String resolve(Uri baseUri, Uri relativeUri, UriFormatException[] error)
    {
        throw new NotImplementedException();
    }

    String getScheme()
    {
        return this.scheme;
    }

    void setScheme(String value)
    {
        this.scheme = value;
    }

    int getDefaultPort()
    {
        return this.defaultPort;
    }

    void setDefaultPort(int value)
    {
        this.defaultPort = value;
    }

    /**
     * Removes a single leading ch, so "//x" with '/' gives "/x"; an empty string returns empty.
     */
    private String trimLeading(String s, char ch)
    {

        if (s.length() == 0)
        {
            return StringFormatter.EMPTY;
        }

        if (s.charAt(0) == ch)
        {
            return StringFormatter.substring(s, 1);
        }
        return s;

    }

    private String formatComponent(String s, int format)
    {

        // Empty input returns before the format switch, so its format is never checked.
        if (s.length() == 0)
        {
            return StringFormatter.EMPTY;
        }

        switch (format)
        {
        case 1/*UriFormat.UriEscaped*/:
            return Uri.escape(s, Uri.ESCAPED_CHARS);
        case 2/*UriFormat.Unescaped*/:
            return Uri.unescape(s, false);
        case 3/*UriFormat.SafeUnescaped*/:
            return Uri.unescapeSafe(s, true);
        }
        throw new ArgumentOutOfRangeException("format");

    }

    /**
     * The table is built outside the lock and stored only if still null, so racing callers may
     * each build one, but the first stored is kept and the rest are dropped.
     */
    private static void ensureTable()
    {
        if (schemes != null)
        {
            return;
        }
        Hashtable2 table = new Hashtable2();
        // Eleven built-in schemes; -1 marks those given no default port.
        UriParser.addParser(table, (UriParser)(new GenericParser()), Uri.URI_SCHEME_FILE, -1);
        UriParser.addParser(table, (UriParser)(new GenericParser()), Uri.URI_SCHEME_FTP, 21);
        UriParser.addParser(table, (UriParser)(new GenericParser()), Uri.URI_SCHEME_GOPHER, 70);
        UriParser.addParser(table, (UriParser)(new GenericParser()), Uri.URI_SCHEME_HTTP, 80);
        UriParser.addParser(table, (UriParser)(new GenericParser()), Uri.URI_SCHEME_HTTPS, 443);
        UriParser.addParser(table, (UriParser)(new GenericParser()), Uri.URI_SCHEME_MAILTO, 25);
        UriParser.addParser(table, (UriParser)(new GenericParser()), Uri.URI_SCHEME_NET_PIPE, -1);
        UriParser.addParser(table, (UriParser)(new GenericParser()), Uri.URI_SCHEME_NET_TCP, -1);
        UriParser.addParser(table, (UriParser)(new GenericParser()), Uri.URI_SCHEME_NEWS, -1);
        UriParser.addParser(table, (UriParser)(new GenericParser()), Uri.URI_SCHEME_NNTP, 119);
        UriParser.addParser(table, (UriParser)(new GenericParser()), "ldap", 389);
        synchronized (UriParser.syncRoot)
        {
            if (UriParser.schemes == null)
            {
                UriParser.schemes = table;
            }
        }
    }

    public static boolean isSupported(String schemeName)
    {
        if (schemeName == null)
        {
            throw new ArgumentNullException("schemeName");
        }
        // Empty names are rejected like nulls, but with ArgumentOutOfRangeException.
        if (schemeName.length() == 0)
        {
            throw new ArgumentOutOfRangeException("schemeName");
        }
        UriParser.ensureTable();
        // Invariant-culture lower-casing makes the lookup case-insensitive for keys stored in
        // lower case.
        String key = StringFormatter.toLower(schemeName, Culture.getInvariantCulture());
        return UriParser.schemes.get(key) != null;
    }

    private static void addParser(Hashtable2 table, UriParser parser, String scheme, int port)
    {
        parser.setScheme(scheme);
        parser.setDefaultPort(port);
        // BuiltInParser instances are stored directly; any other parser is represented in the
        // table by a new GenericParser with the same scheme and port, yet onRegister still runs on
        // the parser passed in.
        if (parser instanceof BuiltInParser)
        {
            table.put(scheme, parser);
        }
        else
        {
            GenericParser wrapper = new GenericParser();
            wrapper.setScheme(scheme);
            wrapper.setDefaultPort(port);
            table.put(scheme, wrapper);
        }
        parser.onRegister(scheme, port);
    }

    public static void register(UriParser uriParser, String schemeName, int defaultPort)
    {
        if (uriParser == null)
        {
            throw new ArgumentNullException("uriParser");
        }
        if (schemeName == null)
        {
            throw new ArgumentNullException("schemeName");
        }
        // Accepts -1 through 65534; 65535 itself fails the >= test.
        if (defaultPort < -1 || defaultPort >= 65535)
        {
            throw new ArgumentOutOfRangeException("defaultPort");
        }
        UriParser.ensureTable();
        String key = StringFormatter.toLower(schemeName, Culture.getInvariantCulture());
        // A duplicate key throws InvalidOperationException instead of replacing the entry.
        if (UriParser.schemes.get(key) != null)
        {
            String message = StringFormatter.format("Scheme \'{0}\' is already registred.", new Object[]{
                schemeName
            });
            throw new InvalidOperationException(message);
        }
        UriParser.addParser(UriParser.schemes, uriParser, key, defaultPort);
    }

    static UriParser findParser(String schemeName)
    {

        // A null name yields null rather than an exception, unlike isSupported.
        if (schemeName == null)
        {
            return null;
        }

        UriParser.ensureTable();
        String key = StringFormatter.toLower(schemeName, Culture.getInvariantCulture());
        return (UriParser)(UriParser.schemes.get(key));

    }

}
