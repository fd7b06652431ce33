/*
 * Shared base of DecodeException, EncodeException, LimitException and StateException, extending
 * ApplicationException. Each constructor forwards its message and inner cause to the superclass.
 * The Exception overload also accepts checked causes, which the subclasses do not offer.
 */
package com.aspose.drawing.internal.errors2;

import com.aspose.drawing.internal.Exceptions.ApplicationException;

public class DrawingException extends ApplicationException {
    public DrawingException() {
    }

    public DrawingException(String message) {
        super(message);
    }

    public DrawingException(String message, RuntimeException innerException) {
        super(message, innerException);
    }

    public DrawingException(String message, Exception innerException) {
        super(message, innerException);
    }
}
