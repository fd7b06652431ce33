package com.aspose.drawing.internal.Exceptions.Reflection;

import com.aspose.drawing.internal.Exceptions.SystemException;

/**
 * Thrown where a member is invoked on an invalid target.
 */
public class TargetException extends SystemException {
    private static final String defaultMessage = "Non-static method requires a target.";

    /**
     * Creates the exception with its default message.
     */
    public TargetException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public TargetException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public TargetException(String message, Throwable cause) {
        super(message, cause);
    }
}
