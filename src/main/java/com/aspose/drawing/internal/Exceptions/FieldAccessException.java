/*
 * MemberAccessException for a denied field access; its wrapping constructor accepts only this
 * hierarchy's Exception as the inner cause, not any Throwable.
 */
package com.aspose.drawing.internal.Exceptions;

public class FieldAccessException extends MemberAccessException {
    public FieldAccessException() {
        super("The caller does not have permission to access this field.");
    }

    public FieldAccessException(String message) {
        super(message);
    }

    public FieldAccessException(String message, Exception inner) {
        super(message, inner);
    }
}
