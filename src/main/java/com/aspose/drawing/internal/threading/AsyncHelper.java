package com.aspose.drawing.internal.threading;

/**
 * Begins and ends asynchronous calls (see {@link com.aspose.drawing.internal.async.AsyncHelper}).
 */
public class AsyncHelper extends com.aspose.drawing.internal.async.AsyncHelper {
    private AsyncHelper() {
    }
}
