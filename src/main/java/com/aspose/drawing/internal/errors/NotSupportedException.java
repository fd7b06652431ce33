package com.aspose.drawing.internal.errors;
/**
 * Thrown where an operation is not supported; a kind of the platform's NotSupportedException.
 */
public class NotSupportedException extends com.aspose.drawing.internal.Exceptions.NotSupportedException {
    /**
     * @param message the text that describes the error
     */
    public NotSupportedException(String message) {
        super(message);
    }
}
