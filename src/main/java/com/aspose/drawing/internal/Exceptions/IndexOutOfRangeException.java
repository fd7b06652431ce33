package com.aspose.drawing.internal.Exceptions;

/**
 * Thrown where an index lies outside the bounds of an array or collection.
 */
public class IndexOutOfRangeException extends SystemException {
    private static final String defaultMessage = "Index was outside the bounds of the array.";

    /**
     * Creates the exception with its default message.
     */
    public IndexOutOfRangeException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public IndexOutOfRangeException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public IndexOutOfRangeException(String message, Throwable cause) {
        super(message, cause);
    }
}
