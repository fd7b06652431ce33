package com.aspose.drawing.internal.Exceptions;

/**
 * Thrown where a member has no implementation for the requested case.
 */
public class NotImplementedException extends SystemException {
    private static final String defaultMessage = "The method or operation is not implemented.";

    /**
     * Creates the exception with its default message.
     */
    public NotImplementedException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public NotImplementedException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public NotImplementedException(String message, Throwable cause) {
        super(message, cause);
    }
}
