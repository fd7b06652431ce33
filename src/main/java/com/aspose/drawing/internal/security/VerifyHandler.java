/*
 * Delegate that answers a verification question with a boolean. The async path stores the result
 * of invoke on the delegate with pushResult, and endInvoke reads it back with peekResult after
 * AsyncHelper.endOperation, unboxing it to boolean.
 */
package com.aspose.drawing.internal.security;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.conversion.ObjectConverter;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

public abstract class VerifyHandler extends MulticastDelegate {
    public abstract boolean invoke(Object sender, X509Certificate creds, CertPath options, int messageNum);

    public final IAsyncResult beginInvoke(final Object sender, final X509Certificate creds, final CertPath options, final int messageNum, final AsyncCallback callback, final Object object) {
        return AsyncHelper.beginOperation(new AsyncOperation(this, callback, object) {
            @Override
            public void execute() {
                // The boolean is boxed to Boolean when passed to pushResult, which is why
                // endInvoke must unbox it.
                VerifyHandler.this.pushResult(VerifyHandler.this.invoke(sender, creds, options, messageNum));
            }
        });
    }

    public final boolean endInvoke(IAsyncResult ar)
    {
        AsyncHelper.endOperation(this, ar);
        // ObjectConverter turns the stored object back into a primitive boolean.
        return ObjectConverter.unbox(peekResult(), boolean.class).booleanValue();
    }
}
