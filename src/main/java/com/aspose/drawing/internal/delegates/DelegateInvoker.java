package com.aspose.drawing.internal.delegates;

/**
 * Begins and ends asynchronous calls of delegates; the same helper as
 * {@link com.aspose.drawing.internal.async.AsyncHelper}.
 */
public final class DelegateInvoker extends com.aspose.drawing.internal.async.AsyncHelper {
    private DelegateInvoker() {
    }
}
