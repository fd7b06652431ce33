package com.aspose.drawing.internal.errors;
/**
 * Thrown where an argument is invalid; a kind of the platform's ArgumentException.
 */
public class ArgumentException extends com.aspose.drawing.internal.Exceptions.ArgumentException {
    /**
     * @param message the text that describes the error
     */
    public ArgumentException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public ArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
