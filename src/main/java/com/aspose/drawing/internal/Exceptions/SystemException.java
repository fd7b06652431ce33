/*
 * Base for many errors here; each of the four constructors stores the same fixed error code
 * through setErrorCode after the base constructor runs, and subclasses may overwrite that code.
 */
package com.aspose.drawing.internal.Exceptions;

public class SystemException extends Exception {
    public SystemException() {
        super("System error.");
        super.setErrorCode(-2146233087);
    }

    public SystemException(String message) {
        super(message);
        super.setErrorCode(-2146233087);
    }

    public SystemException(String message, Throwable cause) {
        super(message, cause);
        super.setErrorCode(-2146233087);
    }

    public SystemException(Throwable cause) {
        super(cause);
        super.setErrorCode(-2146233087);
    }
}
