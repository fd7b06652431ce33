/*
 * Internal error built on this hierarchy's Exception; it takes a message and, optionally, a cause.
 */
package com.aspose.drawing.internal.errors;

public class InternalException extends com.aspose.drawing.internal.Exceptions.Exception {
    public InternalException(String message) {
        super(message);
    }

    public InternalException(String message, Throwable cause) {
        super(message, cause);
    }
}
