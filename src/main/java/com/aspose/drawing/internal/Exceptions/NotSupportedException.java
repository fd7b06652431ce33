package com.aspose.drawing.internal.Exceptions;

/**
 * Thrown where an operation is not supported by the object or its current state.
 */
public class NotSupportedException extends SystemException {
    private static final String defaultMessage = "Specified method is not supported.";

    /**
     * Creates the exception with its default message.
     */
    public NotSupportedException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public NotSupportedException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public NotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
