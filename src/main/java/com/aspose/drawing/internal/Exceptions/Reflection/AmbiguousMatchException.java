package com.aspose.drawing.internal.Exceptions.Reflection;

import com.aspose.drawing.internal.Exceptions.SystemException;

/**
 * Thrown where binding to a member finds more than one member that matches.
 */
public class AmbiguousMatchException extends SystemException {
    private static final String defaultMessage = "Ambiguous match found.";

    /**
     * Creates the exception with its default message.
     */
    public AmbiguousMatchException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public AmbiguousMatchException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public AmbiguousMatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
