/*
 * Plain holder for a user name, password and domain. Each getter returns StringFormatter.EMPTY in
 * place of a null field. As both credential source kinds it hands back itself whatever URI, host,
 * port or authentication type is asked for.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.Uri;

public class Credentials implements CredentialSource, HostCredentialSource
{
    private String userName;
    private String password;
    private String domain;

    public Credentials()
    {
    }

    public Credentials(String userName, String password)
    {
        this.userName = userName;
        this.password = password;
    }

    public Credentials(String userName, String password, String domain)
    {
        // Reuses the two-argument constructor, then sets the domain; the other constructors leave
        // the domain null, which getDomain replaces with StringFormatter.EMPTY.
        this(userName, password);

        this.domain = domain;
    }

    public String getDomain()
    {
        String domain = this.domain;
        if (domain == null)
            domain = StringFormatter.EMPTY;

        return domain;
    }

    /**
     * The setters store null as given; only the getters substitute the empty value.
     */
    public void setDomain(String value)
    {
        this.domain = value;
    }

    public String getUserName()
    {
        String userName = this.userName;
        if (userName == null)
            userName = StringFormatter.EMPTY;

        return userName;
    }

    public void setUserName(String value)
    {
        this.userName = value;
    }

    public String getPassword()
    {
        String password = this.password;
        if (password == null)
            password = StringFormatter.EMPTY;

        return password;
    }

    public void setPassword(String value)
    {
        this.password = value;
    }

    @Override
    public Credentials getCredential(Uri uri, String authType)
    {
        return this;
    }

    @Override
    public Credentials getHostCredential(String host, int port, String authType)
    {
        return this;
    }
}
