/*
 * Assembles URI text from separately settable parts and parses it into a Uri on demand.
 * Constructors fill the parts through initialize or from an already parsed Uri. Each setter
 * normalizes its input and marks the builder dirty, and the query and fragment are stored with
 * their leading '?' and '#'. toString joins the stored parts in order. getInternalUri parses that
 * text, caches the Uri until the next change and copies its host and path back; toUri, equals and
 * hashCode all go through that cache.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.UriFormatException;
import com.aspose.drawing.internal.encoding3.TextBuilder;

import java.net.URI;

public class UriBuilder {

    private String scheme;
    private String host;
    private int port;
    private String path;
    private String query;
    private String fragment;
    private String userInfo;
    private String password;

    /**
     * Valid only while dirty is false; initialize and every setter set dirty, so the next
     * getInternalUri parses again.
     */
    private Uri cachedUri;
    private boolean dirty;

    public UriBuilder() {
        this.initialize( Uri.DEFAULT_SCHEME, "localhost", -1, StringFormatter.EMPTY, StringFormatter.EMPTY );
    }

    public UriBuilder( String uriString ) {
        if ( uriString == null ) {
            throw new ArgumentNullException("uriString");
        }

        // A one-element array that Uri.tryParse fills with the parsed result.
        Uri[] uris = new Uri[] { null };

        Uri uri = null;
        if ( Uri.tryParse( uriString, UriKind.ABSOLUTE, uris )) {
            uri = uris[0];

            this.applyUri( uri );
        } else {
            // Text that failed as an absolute URI but contains the scheme delimiter is rejected.
            // Text without one gets the default scheme and delimiter put in front and must then
            // parse, so "host/path" is read as host "host" and path "/path" under the default
            // scheme.
            if ( StringFormatter.contains( uriString, Uri.SCHEME_DELIMITER ) ) {
                throw new UriFormatException();
            }

            uriString = StringFormatter.concat(Uri.DEFAULT_SCHEME, Uri.SCHEME_DELIMITER, uriString);

            uri = new Uri( uriString );

            this.applyUri( uri );
        }
    }

    public UriBuilder(URI uri) {
        this( Uri.fromUri(uri));
    }

    UriBuilder(Uri uri) {
        this.applyUri( uri );
    }

    public UriBuilder( String schemeName, String hostName ) {
        this.initialize( schemeName, hostName, -1, StringFormatter.EMPTY, StringFormatter.EMPTY );
    }

    public UriBuilder( String scheme, String host, int portNumber ) {
        this.initialize( scheme, host, portNumber, StringFormatter.EMPTY, StringFormatter.EMPTY );
    }

    public UriBuilder( String scheme, String host, int port, String path ) {
        this.initialize( scheme, host, port, path, StringFormatter.EMPTY );
    }

    public UriBuilder( String scheme, String host, int port, String pathValue, String extraValue ) {
        this.initialize( scheme, host, port, pathValue, extraValue );
    }

    private void applyUri(Uri uri) {
        // The fragment and query are then taken from the Uri by direct assignment, which bypasses
        // setFragment and setQuery and their prefixing.
        this.initialize( uri.getScheme(), uri.getHost(), uri.getPort(), uri.getPath(), StringFormatter.EMPTY );

        this.fragment = uri.getFragment();
        this.query = uri.getQuery();

        int delimiter;

        this.userInfo = uri.getUserInfo();
        // Splits at the first ':', so "user:secret" gives userInfo "user" and password "secret";
        // without a colon the password is empty.
        delimiter = StringFormatter.indexOf( this.userInfo, ':' );

        if ( delimiter != -1 ) {
            this.password = StringFormatter.substring( this.userInfo, ( delimiter + 1 ) );
            this.userInfo = StringFormatter.substring( this.userInfo, 0, delimiter );
        } else {
            this.password = StringFormatter.EMPTY;
        }
    }

    private void initialize( String newScheme, String newHost, int newPort, String path, String extraValue ) {
        this.dirty = true;

        this.setScheme(newScheme);
        this.setHost(newHost);
        this.setPort(newPort);
        this.setPath(path);

        // The query and fragment are cleared before extraValue is applied, so a builder starts
        // with neither unless extraValue supplies one.
        this.query = StringFormatter.EMPTY;
        this.fragment = StringFormatter.EMPTY;

        this.setPath(path);

        this.userInfo = StringFormatter.EMPTY;
        this.password = StringFormatter.EMPTY;

        // extraValue must be empty, or begin with '#' for a fragment or '?' for a query. The
        // marker is removed here because the setter adds it back, so "?a=1" stores the query
        // "?a=1". Any other first character throws ArgumentException.
        if (StringFormatter.isNullOrEmpty(extraValue)) {
            return;
        } else if (extraValue.charAt(0) == '#') {
            this.setFragment(StringFormatter.remove(extraValue, 0, 1));
        } else if (extraValue.charAt(0) == '?') {
            this.setQuery(StringFormatter.remove(extraValue, 0, 1));
        } else {
            throw new ArgumentException("extraValue");
        }
    }

    public String getFragment() {
        return this.fragment;
    }

    public void setFragment(String value) {
        this.fragment = value;

        if (this.fragment == null) {
            this.fragment = StringFormatter.EMPTY;
        } else if (this.fragment.length() > 0) {
            // Stores the fragment with a leading '#' and turns each "%23" into '#', so "a%23b"
            // becomes "#a#b"; an empty string stays empty.
            this.fragment = StringFormatter.concat("#", StringFormatter.replace(value, "%23", "#"));
        }

        this.dirty = true;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String value) {
        if (StringFormatter.isNullOrEmpty(value)) {
            this.host = StringFormatter.EMPTY;
        } else if (StringFormatter.indexOf(value, ':') != -1 && value.charAt(0) != '[') {
            this.host = StringFormatter.concat("[", value, "]");
        } else {
            this.host = value;
        }

        this.dirty = true;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String value) {
        this.password = value == null ? StringFormatter.EMPTY : value;
        this.dirty = true;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String value) {
        if (value != null && value.length() != 0) {
            // Backslashes become '/' before escaping with Uri.PATH_ESCAPE; null or empty input
            // stores "/", so the path is never empty.
            this.path = Uri.escape(value.replace('\\', '/'), Uri.PATH_ESCAPE);
        } else {
            this.path = "/";
        }

        this.dirty = true;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        // -1 is accepted. Like 0, it leaves the port out of toString, which writes the port only
        // when it is positive.
        if (port < -1) {
            throw new ArgumentOutOfRangeException("value");
        }

        this.port = port;
        this.dirty = true;
    }

    public String getQuery() {
        return this.query;
    }

    public void setQuery(String value) {
        if (value != null && value.length() != 0) {
            // The query is stored with its '?' so toString can append it unchanged.
            this.query = StringFormatter.concat("?", value);
        } else {
            this.query = StringFormatter.EMPTY;
        }

        this.dirty = true;
    }

    public String getScheme() {
        return this.scheme;
    }

    public void setScheme(String value) {
        if (value == null) {
            value = StringFormatter.EMPTY;
        }

        // Keeps only the part before the first ':' and lowercases it, so "HTTP:" becomes "http".
        int delimiter = StringFormatter.indexOf(value, ':');

        if (delimiter != -1) {
            value = StringFormatter.substring(value, 0, delimiter);
        }

        this.scheme = StringFormatter.toLowerInvariant(value);

        dirty = true;
    }

    public String getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(String value) {
        this.userInfo = value == null ? StringFormatter.EMPTY : value;
        this.dirty = true;
    }

    public URI toUri() {
        return Uri.toJavaUri(this.getInternalUri());
    }

    Uri getInternalUri() {
        if ( !dirty ) {
            return this.cachedUri;
        }

        this.cachedUri = new Uri(this.toString());

        // The host and path are overwritten with the parsed Uri's versions, so their getters can
        // return different text after this call.
        this.host = this.cachedUri.getHost();
        this.path = this.cachedUri.getPath();

        dirty = false;

        return cachedUri;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the parsed Uri with the other object's toString text, so any type of object is
        // accepted; null is never equal.
        return other == null ? false : getInternalUri().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return this.getInternalUri().hashCode();
    }

    @Override
    public String toString() {
        TextBuilder builder = new TextBuilder();
        // The scheme is followed by whatever Uri.formatScheme returns for it, then by the optional
        // user info and password, closed with '@'.
        builder.append(this.scheme);
        builder.append(Uri.formatScheme(this.scheme));

        if (!StringFormatter.isEqual(this.userInfo, StringFormatter.EMPTY)) {
            builder.append(this.userInfo);

            if (!StringFormatter.isEqual(this.password, StringFormatter.EMPTY)) {
                builder.append(StringFormatter.concat(":", this.password));
            }

            builder.append('@');
        }

        // The port is written only together with a non-empty host.
        if (this.host.length() > 0) {
            builder.append(this.host);

            if (this.port > 0) {
                builder.append(StringFormatter.concat(":", Int32Helper.toStringValue(this.port)));
            }
        }

        // A '/' is inserted only when the path lacks a leading one and the text so far does not
        // end with one, which keeps the authority and the path apart.
        if (!StringFormatter.isEqual(this.path, StringFormatter.EMPTY) && builder.charAt(builder.length() - 1) != '/' && this.path.length() > 0 && this.path.charAt(0) != '/') {
            builder.append('/');
        }

        builder.append(this.path);
        // The query and fragment already carry their '?' and '#', or are empty, so they are
        // appended as stored.
        builder.append(this.query);
        builder.append(this.fragment);

        return builder.toString();
    }

}
