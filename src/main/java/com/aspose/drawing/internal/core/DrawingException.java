package com.aspose.drawing.internal.core;

/**
 * Base of the library's own exceptions (see
 * {@link com.aspose.drawing.internal.errors2.DrawingException}, which handlers catch it as).
 */
public class DrawingException extends com.aspose.drawing.internal.errors2.DrawingException {
    public DrawingException() {
        super();
    }

    /**
     * @param message the text that describes the error
     */
    public DrawingException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param innerException the exception that caused this one
     */
    public DrawingException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
