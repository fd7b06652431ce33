package com.aspose.drawing.internal.decodeerrors;
/**
 * The same error as internal.errors.OperationInterruptedException.
 */
public class OperationInterruptedException extends com.aspose.drawing.internal.errors.OperationInterruptedException {
    /**
     * @param message the text that describes the error
     */
    public OperationInterruptedException(String message) {
        super(message);
    }
}
