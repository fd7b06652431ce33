/*
 * Invalid cast error extending ClassCastException, so Java code catching that type also catches
 * it; the cause goes through initCause because ClassCastException has no cause constructor.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.annotations.ExtendsJavaThrowable;

@ExtendsJavaThrowable
public class InvalidCastException extends ClassCastException {
    private static final String defaultMessage = "Specified cast is not valid.";

    public InvalidCastException() {
        super(defaultMessage);
    }

    public InvalidCastException(String message) {
        super(message);
    }

    public InvalidCastException(String message, Throwable cause) {
        super(message);
        super.initCause(cause);
    }

    public Throwable getInnerException() {
        return getCause();
    }
}
