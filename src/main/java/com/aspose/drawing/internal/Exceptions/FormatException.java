package com.aspose.drawing.internal.Exceptions;

/**
 * Thrown where the format of an argument or of parsed text is invalid.
 */
public class FormatException extends SystemException {
    private static final String defaultMessage = "One of the identified items was in an invalid format.";

    /**
     * Creates the exception with its default message.
     */
    public FormatException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public FormatException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public FormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
