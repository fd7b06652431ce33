package com.aspose.drawing.internal.Exceptions.IO;

/**
 * Thrown where the data of a stream is in an invalid format.
 */
public class InvalidDataException extends IOException {
    private static final String defaultMessage = "Found invalid data while decoding.";

    /**
     * Creates the exception with its default message.
     */
    public InvalidDataException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public InvalidDataException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public InvalidDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
