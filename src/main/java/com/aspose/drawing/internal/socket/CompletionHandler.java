package com.aspose.drawing.internal.socket;

/**
 * CompletionHandler
 *
 * <p>
 *
 * 	A handler for consuming the result of an asynchronous operation
 *
 */
public interface CompletionHandler<V, A> {
    /**
     * Invoked when an operation has completed.
     *
     * @param v  result of operation
     * @param attachment  object attached to the I/O operation
     */
    void completed(V v, A attachment);

    /**
     * Invoked when an operation throws error.
     *
     * @param exc exception to describe the error
     * @param attachment object attached to the I/O operation
     */
    void failed(Throwable exc, A attachment);
}
