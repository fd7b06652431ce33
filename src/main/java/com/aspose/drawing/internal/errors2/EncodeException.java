/*
 * Subclass of DrawingException whose three constructors pass an optional message and inner runtime
 * exception unchanged to the base class.
 */
package com.aspose.drawing.internal.errors2;

public class EncodeException extends DrawingException {
    public EncodeException() {
    }

    public EncodeException(String message) {
        super(message);
    }

    public EncodeException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
