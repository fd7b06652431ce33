package com.aspose.drawing.internal.errors;

/**
 * An error with a numeric code that says what kind of failure it is.
 */
public class CodedException extends DrawingException {
    /**
     * @param code the code of the failure
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public CodedException(int code, String message, Throwable cause) {
        super(message, cause);
        setErrorCode(code);
    }

    /**
     * Wraps an exception, unless it is already a coded one.
     *
     * @param cause the exception
     * @return the coded exception
     */
    public static CodedException wrap(Throwable cause) {
        if (cause instanceof CodedException) {
            return (CodedException) cause;
        }
        return new CodedException(0, cause.getMessage(), cause);
    }
}
