/*
 * Exception for an attempt to read or write protected memory; the no-argument constructor supplies
 * a fixed default message, and the others pass the caller's message and cause on to
 * SystemException.
 */
package com.aspose.drawing.internal.Exceptions;

public class AccessViolationException extends SystemException {
    private static final long serialVersionUid = 940686292534665546L;
    private static final String defaultMessage = "Attempted to read or write protected memory. This is often an indication that other memory is corrupt.";

    public AccessViolationException() {
        super(defaultMessage);
    }

    public AccessViolationException(String message) {
        super(message);
    }

    public AccessViolationException(String message, Throwable cause) {
        super(message, cause);
    }
}
