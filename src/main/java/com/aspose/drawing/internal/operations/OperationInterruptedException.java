package com.aspose.drawing.internal.operations;

/**
 * The same error as errors.OperationInterruptedException.
 */
public class OperationInterruptedException extends com.aspose.drawing.internal.errors.OperationInterruptedException {
    /**
     * @param message the text that describes the error
     */
    public OperationInterruptedException(String message) {
        super(message);
    }
}
