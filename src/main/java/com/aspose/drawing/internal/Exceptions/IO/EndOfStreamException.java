package com.aspose.drawing.internal.Exceptions.IO;

/**
 * Thrown where a read is attempted past the end of a stream.
 */
public class EndOfStreamException extends IOException {
    private static final String defaultMessage = "Unable to read beyond the end of the stream.";

    /**
     * Creates the exception with its default message.
     */
    public EndOfStreamException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public EndOfStreamException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public EndOfStreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
