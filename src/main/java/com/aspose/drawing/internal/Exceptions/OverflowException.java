package com.aspose.drawing.internal.Exceptions;

/**
 * Thrown where an arithmetic, casting or conversion operation overflows.
 */
public class OverflowException extends ArithmeticException {
    private static final String defaultMessage = "Arithmetic operation resulted in an overflow.";

    /**
     * Creates the exception with its default message.
     */
    public OverflowException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public OverflowException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public OverflowException(String message, Throwable cause) {
        super(message, cause);
    }
}
