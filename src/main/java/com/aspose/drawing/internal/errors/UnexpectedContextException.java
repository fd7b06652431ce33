package com.aspose.drawing.internal.errors;
/**
 * Thrown where an operation runs in a context that it does not expect.
 */
public class UnexpectedContextException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public UnexpectedContextException(String message) {
        super(message);
    }
}
