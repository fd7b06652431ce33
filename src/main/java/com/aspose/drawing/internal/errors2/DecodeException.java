/*
 * Subclass of DrawingException whose three constructors pass an optional message and inner runtime
 * exception unchanged to the base class.
 */
package com.aspose.drawing.internal.errors2;

public class DecodeException extends DrawingException {
    public DecodeException() {
    }

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
