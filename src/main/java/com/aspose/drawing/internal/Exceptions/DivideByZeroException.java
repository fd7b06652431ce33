package com.aspose.drawing.internal.Exceptions;

/**
 * Thrown where an integral or decimal value is divided by zero.
 */
public class DivideByZeroException extends ArithmeticException {
    private static final String defaultMessage = "Attempted to divide by zero.";

    /**
     * Creates the exception with its default message.
     */
    public DivideByZeroException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public DivideByZeroException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public DivideByZeroException(String message, Throwable cause) {
        super(message, cause);
    }
}
