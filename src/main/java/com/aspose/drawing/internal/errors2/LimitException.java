/*
 * Subclass of DrawingException whose three constructors pass an optional message and inner runtime
 * exception unchanged to the base class.
 */
package com.aspose.drawing.internal.errors2;

public class LimitException extends DrawingException {
    public LimitException() {
    }

    public LimitException(String message) {
        super(message);
    }

    public LimitException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
