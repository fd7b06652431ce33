/*
 * Subclass of DrawingException whose three constructors pass an optional message and inner runtime
 * exception unchanged to the base class.
 */
package com.aspose.drawing.internal.errors2;

public class StateException extends DrawingException {
    public StateException() {
    }

    public StateException(String message) {
        super(message);
    }

    public StateException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
