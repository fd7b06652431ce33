package com.aspose.drawing.internal.errors;
/**
 * Thrown where an operation has been interrupted; the same error as OperationInterruptedException.
 */
public class ArraySegment extends OperationInterruptedException {
    /**
     * @param message the text that describes the error
     */
    public ArraySegment(String message) {
        super(message);
    }
}
