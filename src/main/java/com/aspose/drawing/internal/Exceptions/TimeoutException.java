/*
 * SystemException for a timed-out operation; each constructor runs after SystemException's, so its
 * timeoutErrorCode replaces the code stored there.
 */
package com.aspose.drawing.internal.Exceptions;

public class TimeoutException extends SystemException {
    private static final int timeoutErrorCode = -2146233083;

    public TimeoutException() {
        super("timeout");
        super.setErrorCode(timeoutErrorCode);
    }

    public TimeoutException(String message) {
        super(message);
        super.setErrorCode(timeoutErrorCode);
    }

    public TimeoutException(String message, Exception innerException) {
        super(message, innerException);
        super.setErrorCode(timeoutErrorCode);
    }
}
