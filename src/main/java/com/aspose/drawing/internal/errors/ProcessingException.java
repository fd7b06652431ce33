package com.aspose.drawing.internal.errors;
/**
 * Thrown where processing fails.
 */
public class ProcessingException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public ProcessingException(String message) {
        super(message);
    }
}
