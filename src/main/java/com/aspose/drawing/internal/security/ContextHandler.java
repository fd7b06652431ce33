package com.aspose.drawing.internal.security;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.credentials.Credential;
import com.aspose.drawing.internal.credentials.CredentialOptions;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/**
 * Delegate that produces a Credential. The async path stores that value on the delegate so
 * endInvoke can return it.
 */
public abstract class ContextHandler extends MulticastDelegate {
    public abstract Credential invoke(Object sender, String securityPrincipalHost, CredentialOptions options, Credential creds, String[] additional);

    public final IAsyncResult beginInvoke(final Object sender, final String securityPrincipalHost, final CredentialOptions options, final Credential creds, final String[] additional, final AsyncCallback callback, final Object object) {
        return AsyncHelper.beginOperation(new AsyncOperation(this, callback, object) {
            @Override
            public void execute() {
                // The result is pushed onto this delegate so that endInvoke can read it back with
                // peekResult.
                ContextHandler.this.pushResult(ContextHandler.this.invoke(sender, securityPrincipalHost, options, creds, additional));
            }
        });
    }

    /**
     * The result is read only after endOperation returns. Pass the IAsyncResult that beginInvoke
     * returned on this handler.
     */
    public final Credential endInvoke(IAsyncResult ar) {
        AsyncHelper.endOperation(this, ar);
        return (Credential)peekResult();
    }
}
