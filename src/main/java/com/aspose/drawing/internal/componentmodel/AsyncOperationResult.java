package com.aspose.drawing.internal.componentmodel;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.Reflection.TargetInvocationException;
import com.aspose.drawing.internal.uri.EventArgs;

/**
 * <p>
 * Base asynchronous operation result object
 * </p>
 * 
 */
public class AsyncOperationResult extends EventArgs {
    private Exception exception;
    private boolean cancelled;
    private Object asyncState;

    /**
     * Nothing is validated. A null exception with cancelled false means the operation succeeded.
     */
    public AsyncOperationResult(Exception exception, boolean cancelled, Object asyncState) {
        this.exception = exception;
        this.cancelled = cancelled;
        this.asyncState = asyncState;
    }

    /// <summary>
    /// Throws exception if operation is failed or cancelled
    /// </summary>
    /**
     * <p>
     * Throws exception if operation is failed or cancelled
     * </p>
     * 
     */
    protected void throwIfFailed() {
        // Failure is checked before cancellation, so an operation that both failed and was
        // cancelled reports the failure. The original exception is wrapped in a
        // TargetInvocationException.
        if (exception != null) {
            throw new TargetInvocationException(exception);
        }

        if (cancelled) {
            throw new InvalidOperationException("The operation was cancelled");
        }
    }

    /// <summary>
    /// Gets value indicating whether operation is cancelled
    /// </summary>
    public boolean isCancelled() {
        return cancelled;
    }

    /// <summary>
    /// Gets exception occurred during operation, if any
    /// </summary>
    public Exception getException() {
        return exception;
    }

    /// <summary>
    /// Gets the state related to the operation
    /// </summary>
    public Object getAsyncState() {
        return asyncState;
    }

}
