/*
 * Base for the field, method and missing-member access errors here; each constructor forwards to
 * SystemException, the no-argument one with a fixed message.
 */
package com.aspose.drawing.internal.Exceptions;

public class MemberAccessException extends SystemException {
    public MemberAccessException() {
        super("Cannot access member.");
    }

    public MemberAccessException(String message) {
        super(message);
    }

    public MemberAccessException(String message, Throwable inner) {
        super(message, inner);
    }
}
