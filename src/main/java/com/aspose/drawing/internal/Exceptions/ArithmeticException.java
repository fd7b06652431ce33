/*
 * Arithmetic overflow or underflow error built on java.lang.ArithmeticException, so Java handlers
 * for that type also catch it; getInnerException exposes the cause.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.annotations.ExtendsJavaThrowable;

@ExtendsJavaThrowable
public class ArithmeticException extends java.lang.ArithmeticException {
    private static final String defaultMessage = "Overflow or underflow in the arithmetic operation.";

    public ArithmeticException() {
        super(defaultMessage);
    }

    public ArithmeticException(String message) {
        super(message);
    }

    /**
     * java.lang.ArithmeticException has no constructor taking a cause, so the cause is attached
     * afterwards with initCause.
     */
    public ArithmeticException(String message, Throwable cause) {
        super(message);
        super.initCause(cause);
    }

    public Throwable getInnerException() {
        return getCause();
    }
}
