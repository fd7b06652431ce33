package com.aspose.drawing.internal.operations;

/**
 * Tells that an operation was interrupted (see
 * com.aspose.drawing.internal.errors.OperationInterruptedException).
 */
public class ArraySegment extends com.aspose.drawing.internal.errors.OperationInterruptedException {
    /**
     * @param message the text that describes the error
     */
    public ArraySegment(String message) {
        super(message);
    }
}
