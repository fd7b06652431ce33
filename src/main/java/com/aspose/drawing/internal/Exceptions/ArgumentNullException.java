package com.aspose.drawing.internal.Exceptions;

/**
 * Thrown where a null reference is passed to a member that does not accept it as a valid argument.
 */
public class ArgumentNullException extends ArgumentException {
    private static final String defaultMessage = "Value cannot be null.";

    /**
     * Creates the exception with its default message and no parameter name.
     */
    public ArgumentNullException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception for the named parameter, with the default message.
     *
     * @param paramName the name of the parameter that was null
     */
    public ArgumentNullException(String paramName) {
        super(defaultMessage, paramName);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public ArgumentNullException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates the exception for the named parameter, with the given message.
     *
     * @param paramName the name of the parameter that was null
     * @param message the text that describes the error
     */
    public ArgumentNullException(String paramName, String message) {
        super(message, paramName);
    }
}
