package com.aspose.drawing.internal.Exceptions;

/**
 * Thrown where an array with the wrong number of dimensions is passed.
 */
public class RankException extends SystemException {
    private static final String defaultMessage = "Attempted to operate on an array with the incorrect number of dimensions.";

    /**
     * Creates the exception with its default message.
     */
    public RankException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public RankException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public RankException(String message, Throwable cause) {
        super(message, cause);
    }
}
