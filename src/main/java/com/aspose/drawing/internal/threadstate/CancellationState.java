package com.aspose.drawing.internal.threadstate;

/**
 * Describes an object to cancel any ongoing operation.
 */
public interface CancellationState {
    /**
     * Indicates whether this cancellation state is canceled.
     *
     * @return <c>true</c> if this instance is canceled; otherwise, <c>false</c>.
     */
    boolean isCancelled();

    /**
     * Cancels this instance.
     */
    void cancel();
}
