package com.aspose.drawing.internal.Exceptions;

/**
 * Base of the errors that the library itself raises, as opposed to the platform's.
 */
public class ApplicationException extends Exception {
    private static final String defaultMessage = "Error in the application.";

    /**
     * Creates the exception with its default message.
     */
    public ApplicationException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public ApplicationException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public ApplicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
