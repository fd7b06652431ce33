/*
 * Holds any Exception inside an ExceptionBase so it can be passed to ErrorHandler.invoke and read
 * back through getException.
 */
package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.uri.ExceptionBase;

public class ExceptionWrapper extends ExceptionBase {
    Exception exception;

    public ExceptionWrapper(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return this.exception;
    }
}
