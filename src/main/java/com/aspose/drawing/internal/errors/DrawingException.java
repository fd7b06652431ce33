package com.aspose.drawing.internal.errors;

/**
 * Base of the errors that the imaging code raises; a kind of
 * {@link com.aspose.drawing.internal.errors2.DrawingException}, so handlers of that type catch it.
 */
public class DrawingException extends com.aspose.drawing.internal.errors2.DrawingException {
    /**
     * Creates the exception with no message.
     */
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
     * @param cause the inner exception, or null
     */
    public DrawingException(String message, Throwable cause) {
        super(message);
        if (cause != null) {
            initCause(cause);
        }
    }
}
