package com.aspose.drawing.internal.security;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

import java.security.cert.X509Certificate;

/**
 * Delegate that produces a credential, the local certificate chosen from the candidates in
 * options. The async path stores that value on the delegate so endInvoke can return it.
 */
public abstract class ContextHandler extends MulticastDelegate {
    public abstract X509Certificate invoke(Object sender, String securityPrincipalHost, X509Certificate[] options, X509Certificate creds, String[] additional);

    public final IAsyncResult beginInvoke(final Object sender, final String securityPrincipalHost, final X509Certificate[] options, final X509Certificate creds, final String[] additional, final AsyncCallback callback, final Object object) {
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
    public final X509Certificate endInvoke(IAsyncResult ar) {
        AsyncHelper.endOperation(this, ar);
        return (X509Certificate)peekResult();
    }
}
