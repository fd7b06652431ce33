/*
 * Root RuntimeException for this exception hierarchy, adding an inner-exception accessor, a
 * runtime type lookup through TypeHelper and an integer error code held in _HResult. Subclasses
 * set that code through setErrorCode, which just forwards to setHResult. toString builds a
 * multi-line report from the class, the message, the cause and the stack frames.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.RuntimeType;

public class Exception extends RuntimeException {
    /**
     * Package-visible error code; it stays 0 unless setErrorCode or setHResult is called, as
     * SystemException's constructors do.
     */
    int _HResult;
    private static final String defaultMessage = "Exception of type System.Exception was thrown.";

    public Exception() {
        super(defaultMessage);
    }

    public Exception(String message) {
        super(message);
    }

    public Exception(String message, Throwable cause) {
        super(message, cause);
    }

    public Exception(Throwable cause) {
        super(cause);
    }

    public Throwable getInnerException() {
        return getCause();
    }

    public RuntimeType getType() {
        return TypeHelper.fromClass(getClass());
    }

    protected void setErrorCode(int hr) {
        setHResult(hr);
    }

    protected int getHResult() {
        return this._HResult;
    }

    protected void setHResult(int hResult) {
        this._HResult = hResult;
    }

    /**
     * Produces "class <full name>: <message>", since Class.toString adds the "class " prefix, then
     * " ---> " with the cause and an end marker if there is one, then one line per stack frame.
     */
    public String toString() {
        String message = getMessage();
        String concat = (message == null || message.length() <= 0) ? getClass().toString()
                : getClass().toString() + ": " + message;
        if (getCause() != null) {
            concat = concat + " ---> " + getCause().toString() + Environment.lineSeparator
                    + "   --- End of inner exception stack trace ---";
        }
        if (getStackTrace() != null && getStackTrace().length > 0) {
            for (StackTraceElement stackTraceElement : getStackTrace()) {
                concat = concat + Environment.lineSeparator + stackTraceElement.toString();
            }
        }
        return concat;
    }
}
