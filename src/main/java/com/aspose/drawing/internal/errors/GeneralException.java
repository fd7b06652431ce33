package com.aspose.drawing.internal.errors;
/**
 * Thrown where an operation fails for a general reason.
 */
public class GeneralException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public GeneralException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public GeneralException(String message, Throwable cause) {
        super(message, cause);
    }
}
