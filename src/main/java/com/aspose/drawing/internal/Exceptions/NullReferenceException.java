/*
 * Null reference error extending NullPointerException, so Java handlers for that type catch it;
 * the cause goes through initCause because NullPointerException has no cause constructor.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.annotations.ExtendsJavaThrowable;

@ExtendsJavaThrowable
public class NullReferenceException extends NullPointerException {
    private static final String defaultMessage = "Object reference not set to an instance of an object.";

    public NullReferenceException() {
        super(defaultMessage);
    }

    public NullReferenceException(String message) {
        super(message);
    }

    public NullReferenceException(String message, Throwable cause) {
        super(message);
        super.initCause(cause);
    }

    public Throwable getInnerException() {
        return getCause();
    }
}
