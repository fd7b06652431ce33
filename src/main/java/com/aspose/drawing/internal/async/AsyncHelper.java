package com.aspose.drawing.internal.async;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.TaskBase;
import com.aspose.drawing.system.IAsyncResult;

/**
 * Begins and ends the asynchronous calls of delegates. The work runs on the calling thread when the
 * call begins; what it throws is thrown again when the call ends.
 */
public class AsyncHelper {
    protected AsyncHelper() {
    }

    /**
     * Runs an operation and calls its callback.
     *
     * @param operation the operation
     * @return the state of the completed operation, to pass to the end of the call
     */
    public static IAsyncResult begin(AsyncOperation<?> operation) {
        if (operation == null) {
            throw new ArgumentNullException("operation");
        }
        return operation.start();
    }

    /** Runs an operation, as {@link #begin(AsyncOperation)}. */
    public static IAsyncResult beginInvoke(AsyncOperation<?> operation) {
        return begin(operation);
    }

    /** Runs an operation, as {@link #begin(AsyncOperation)}. */
    public static IAsyncResult beginOperation(AsyncOperation<?> operation) {
        return begin(operation);
    }

    /** Runs an operation, as {@link #begin(AsyncOperation)}. */
    public static IAsyncResult start(AsyncOperation<?> operation) {
        return begin(operation);
    }

    /**
     * Ends the asynchronous call of a delegate, throwing again what its work threw.
     *
     * @param delegate the delegate whose call began
     * @param result the state that the beginning gave
     * @throws ArgumentException when the state belongs to another delegate's call
     */
    public static void end(TaskBase delegate, IAsyncResult result) {
        if (result == null) {
            throw new ArgumentNullException("result");
        }
        if (!(result instanceof AsyncResult) || ((AsyncResult) result).getTask() != delegate) {
            throw new ArgumentException("The IAsyncResult object was not returned from the corresponding asynchronous method on this class.", "result");
        }
        Throwable error = ((AsyncResult) result).error;
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error != null) {
            throw new InvalidOperationException(error.getMessage(), error);
        }
    }

    /** Ends a call, as {@link #end(TaskBase, IAsyncResult)}. */
    public static void endInvoke(TaskBase delegate, IAsyncResult result) {
        end(delegate, result);
    }

    /** Ends a call, as {@link #end(TaskBase, IAsyncResult)}. */
    public static void endOperation(TaskBase delegate, IAsyncResult result) {
        end(delegate, result);
    }

    /** Ends a call, as {@link #end(TaskBase, IAsyncResult)}. */
    public static void finish(TaskBase delegate, IAsyncResult result) {
        end(delegate, result);
    }
}
