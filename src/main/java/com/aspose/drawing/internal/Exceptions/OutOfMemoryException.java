/*
 * Memory exhaustion error extending OutOfMemoryError, so it is an Error and escapes handlers that
 * catch only Exception; causes are attached with initCause because OutOfMemoryError has no cause
 * constructor.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.annotations.ExtendsJavaThrowable;

@ExtendsJavaThrowable
public class OutOfMemoryException extends OutOfMemoryError {
    private static final long serialVersionUid = 1;
    private static final String defaultMessage = "There was not enough memory to continue the execution of the program";

    public OutOfMemoryException() {
        super(defaultMessage);
    }

    public OutOfMemoryException(String message) {
        super(message);
    }

    public OutOfMemoryException(String message, Throwable cause) {
        super(message);
        super.initCause(cause);
    }

    public Throwable getInnerException() {
        return getCause();
    }
}
