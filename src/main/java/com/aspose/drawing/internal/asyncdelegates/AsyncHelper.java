package com.aspose.drawing.internal.asyncdelegates;

import com.aspose.drawing.internal.uri.TaskBase;
import com.aspose.drawing.system.IAsyncResult;

/**
 * Begins and ends asynchronous calls (see {@link com.aspose.drawing.internal.async.AsyncHelper}).
 */
public final class AsyncHelper extends com.aspose.drawing.internal.async.AsyncHelper {
    private AsyncHelper() {
    }

    /**
     * Runs the operation and calls its callback; see
     * {@link com.aspose.drawing.internal.async.AsyncHelper#begin}.
     */
    public static IAsyncResult runAsync(com.aspose.drawing.internal.async.AsyncOperation<?> operation) {
        return begin(operation);
    }

    /**
     * Ends the call that {@link #runAsync} began; see
     * {@link com.aspose.drawing.internal.async.AsyncHelper#end}.
     */
    public static void endAsync(TaskBase delegate, IAsyncResult result) {
        end(delegate, result);
    }
}
