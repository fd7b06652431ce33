/*
 * Immutable pair handed to unhandled-exception handlers: the thrown object, kept as a plain
 * Object, and a terminating flag, both set once in the constructor.
 */
package com.aspose.drawing.internal.Exceptions;

public class UnhandledExceptionEventArgs {
    private Object exception;
    private boolean terminating;

    public UnhandledExceptionEventArgs(Object exception, boolean terminating) {
        this.exception = exception;
        this.terminating = terminating;
    }

    public Object getException() {
        return this.exception;
    }

    public boolean isTerminating() {
        return this.terminating;
    }
}
