/*
 * Authentication module for the "NTLM" type that hands each challenge to an NtlmClient;
 * canPreAuthenticate returns false and preAuthenticate returns null.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.ntlm.NtlmClient;

class NtlmAuthProvider implements AuthenticationModule
{
    private AuthenticationModule inner = new NtlmClient();

    public NtlmAuthProvider() {}

    @Override
    public Authorization authenticate(String header, HttpWebRequest request, CredentialSource credential)
    {
        if(inner == null)
            return null;
        // Header, request and credential source pass through unchanged, and the client's
        // Authorization is returned as is.
        return inner.authenticate(header, request, credential);
    }

    @Override
    public Authorization preAuthenticate(HttpWebRequest request, CredentialSource credential) {
        return null;
    }

    @Override
    public String getAuthenticationType()
    {
        return "NTLM";
    }

    @Override
    public boolean canPreAuthenticate()
    {
        return false;
    }
}
