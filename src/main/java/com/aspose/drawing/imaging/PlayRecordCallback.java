/*
 * Delegate type for a callback that receives one record's type, flags, data size and bytes.
 * beginInvoke queues invoke through AsyncHelper with the completion callback and state, and
 * endInvoke hands the result back to AsyncHelper.endInvoke to finish the pair.
 */
package com.aspose.drawing.imaging;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class PlayRecordCallback extends MulticastDelegate {
    public abstract void invoke(int recordType, int flags, int dataSize, byte[] recordData);

    public final IAsyncResult beginInvoke(final int recordType, final int flags, final int dataSize, final byte[] recordData, AsyncCallback callback, Object state) {
        // The arguments are final so the anonymous operation can use them later; recordData is the
        // caller's array, not a copy, so changes made before the operation runs are seen by
        // invoke.
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state) {
            @Override
            public void execute() {
                PlayRecordCallback.this.invoke(recordType, flags, dataSize, recordData);
            }
        });
    }

    public final void endInvoke(IAsyncResult result) {
        AsyncHelper.endInvoke(this, result);
    }
}
