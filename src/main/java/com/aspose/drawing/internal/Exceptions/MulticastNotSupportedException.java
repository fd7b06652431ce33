/*
 * Final SystemException for an operation that cannot be performed with the given delegates; its
 * wrapping constructor accepts only this hierarchy's Exception as the inner cause.
 */
package com.aspose.drawing.internal.Exceptions;

public final class MulticastNotSupportedException extends SystemException {
    public MulticastNotSupportedException() {
        super("This operation cannot be performed with the specified delagates.");
    }

    public MulticastNotSupportedException(String message) {
        super(message);
    }

    public MulticastNotSupportedException(String message, Exception inner) {
        super(message, inner);
    }
}
