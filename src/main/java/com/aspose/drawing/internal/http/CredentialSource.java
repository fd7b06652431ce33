package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.uri.Uri;

/**
 * Gives the credentials to authenticate with at a resource.
 */
public interface CredentialSource
{
    /**
     * @param uri      the resource that asks for authentication
     * @param authType the authentication scheme, such as "Basic" or "NTLM"
     * @return the credentials for that resource and scheme, or null when there are none
     */
    Credentials getCredential(Uri uri, String authType);
}
