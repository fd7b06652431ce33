/*
 * MemberAccessException for a method that cannot be accessed; the no-argument form supplies a
 * fixed message, and the others forward the message and cause.
 */
package com.aspose.drawing.internal.Exceptions;

public class MethodAccessException extends MemberAccessException {
    public MethodAccessException() {
        super("Cannot access method.");
    }

    public MethodAccessException(String message) {
        super(message);
    }

    public MethodAccessException(String message, Throwable inner) {
        super(message, inner);
    }
}
