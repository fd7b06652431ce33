package com.aspose.drawing.internal.Exceptions;

/**
 * Thrown where a call is not valid for the current state of the object.
 */
public class InvalidOperationException extends SystemException {
    private static final String defaultMessage = "Operation is not valid due to the current state of the object.";

    /**
     * Creates the exception with its default message.
     */
    public InvalidOperationException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public InvalidOperationException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public InvalidOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
