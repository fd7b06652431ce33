package com.aspose.drawing.internal.async;

import com.aspose.drawing.internal.tasks.ActionTask;
import com.aspose.drawing.internal.tasks.FunctionTask;

/// <summary>
/// Utility class for async tasks creation
/// </summary>
public final class AsyncFactory {
    /**
     * Private so that only the static adapt overloads are used.
     */
    private AsyncFactory() {
    }
    /// <summary>
/// Create task based on given action
/// </summary>
/// <param name="action">Action</param>
    public static AsyncTask adapt(Handler action) {
        // The overload is chosen by argument type. A Handler becomes an ActionTask, and an
        // AsyncOperation becomes a FunctionTask.
        return new ActionTask(action);
    }
    /// <summary>
/// Create task based on given computation
/// </summary>
/// <param name="operation">Computation</param>
    public static AsyncTask adapt(AsyncOperation operation) {
        return new FunctionTask(operation);
    }
}
