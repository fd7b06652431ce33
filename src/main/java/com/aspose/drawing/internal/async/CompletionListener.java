package com.aspose.drawing.internal.async;

/// <summary>
/// Completion listener
/// </summary>
public interface CompletionListener {
    /// <summary>
    /// Complete callback
    /// </summary>
    /// <param name="task">Task</param>
    /// <param name="canceled">Is task canceled</param>
    /// <param name="error">Exception occured</param>
    void onComplete(AsyncTask task, boolean canceled, Throwable error);
}
