package com.aspose.drawing.internal.Exceptions;

/**
 * Thrown where an argument lies outside the range of values that the called member allows.
 */
public class ArgumentOutOfRangeException extends ArgumentException {
    private static final String defaultMessage = "Specified argument was out of the range of valid values.";
    private Object actualValue;

    /**
     * Creates the exception with its default message and no parameter name.
     */
    public ArgumentOutOfRangeException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception for the named parameter, with the default message.
     *
     * @param paramName the name of the parameter that was out of range
     */
    public ArgumentOutOfRangeException(String paramName) {
        super(defaultMessage, paramName);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public ArgumentOutOfRangeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates the exception for the named parameter, with the given message.
     *
     * @param paramName the name of the parameter that was out of range
     * @param message the text that describes the error
     */
    public ArgumentOutOfRangeException(String paramName, String message) {
        super(message, paramName);
    }

    /**
     * Creates the exception for the named parameter, with its value and the given message; a null
     * message gives the default one.
     *
     * @param paramName the name of the parameter that was out of range
     * @param actualValue the value that caused the exception
     * @param message the text that describes the error
     */
    public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {
        super(message == null ? defaultMessage : message, paramName);
        this.actualValue = actualValue;
    }

    /**
     * The message, followed by the actual value on its own line when one was given.
     */
    @Override
    public String getMessage() {
        String message = super.getMessage();
        return actualValue == null ? message : message + "\nActual value was " + actualValue + ".";
    }

}
