package com.aspose.drawing.internal.async;

import com.aspose.drawing.internal.imaging2.AsyncInvokeDelegate;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.IAsyncResult;

/// <summary>
/// Async task
/// </summary>
public interface AsyncTask extends Disposable, IAsyncResult {
    /// <summary>
    /// Get context
    /// </summary>
    /// <returns>Context</returns>
    AsyncInvokeDelegate getContext();

    /// <summary>
    /// Set context
    /// </summary>
    /// <param name="value">Context</param>
    void setContext(AsyncInvokeDelegate value);

    /// <summary>
    /// Is task done
    /// </summary>
    boolean isDone();

    /// <summary>
    /// Is task canceled
    /// </summary>
    boolean isCancelled();

    /// <summary>
    /// Task completed with exception
    /// </summary>
    boolean isFaulted();

    /// <summary>
    /// Reported exception
    /// </summary>
    Throwable getException();

    /// <summary>
    /// Task result
    /// </summary>
    Object getResult();

    /// <summary>
    /// Start task execution
    /// </summary>
    void start();

    /// <summary>
    /// Progress callback
    /// </summary>
    /// <param name="value">Progress value</param>
    void setProgress(int value);

    /// <summary>
    /// Pause execution
    /// </summary>
    void pause();

    /// <summary>
    /// Resume execution
    /// </summary>
    void resume();

    /// <summary>
    /// Add completion listener
    /// </summary>
    /// <param name="listener">Listener</param>
    void addCompletionListener(CompletionListener listener);
}
