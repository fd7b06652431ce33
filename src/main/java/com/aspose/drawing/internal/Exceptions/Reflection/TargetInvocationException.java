package com.aspose.drawing.internal.Exceptions.Reflection;

import com.aspose.drawing.internal.Exceptions.ApplicationException;

/**
 * Wraps an exception thrown by a member that is invoked through reflection.
 */
public class TargetInvocationException extends ApplicationException {
    private static final String defaultMessage = "Exception has been thrown by the target of an invocation.";

    /**
     * Creates the exception with its default message.
     */
    public TargetInvocationException() {
        super(defaultMessage);
    }

    /**
     * Creates the exception with the given message.
     *
     * @param message the text that describes the error
     */
    public TargetInvocationException(String message) {
        super(message);
    }

    /**
     * Creates the exception with the given message and the exception that caused it.
     *
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public TargetInvocationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Wraps the exception thrown by the invoked member.
     *
     * @param cause the inner exception
     */
    public TargetInvocationException(Throwable cause) {
        super(defaultMessage, cause);
    }
}
