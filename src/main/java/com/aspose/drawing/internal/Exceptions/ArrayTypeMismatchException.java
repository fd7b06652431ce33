/*
 * Error for accessing an array element as an incompatible type; the no-argument form uses a fixed
 * message, and the others forward the message and inner exception to SystemException.
 */
package com.aspose.drawing.internal.Exceptions;

public class ArrayTypeMismatchException extends SystemException {
    private static final String defaultMessage = "Attempted to access an element as a type incompatible with the array.";

    public ArrayTypeMismatchException() {
        super(defaultMessage);
    }

    public ArrayTypeMismatchException(String message) {
        super(message);
    }

    public ArrayTypeMismatchException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
