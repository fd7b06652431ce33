package com.aspose.drawing.internal.threading;

/**
 * The same error as errors.OperationInterruptedException.
 */
public class CanceledException extends com.aspose.drawing.internal.errors.OperationInterruptedException {
    /**
     * @param message the text that describes the error
     */
    public CanceledException(String message) {
        super(message);
    }
}
