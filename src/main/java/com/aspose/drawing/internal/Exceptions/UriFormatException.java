/*
 * FormatException for a malformed URI; the no-argument constructor relies on FormatException's
 * default constructor.
 */
package com.aspose.drawing.internal.Exceptions;

public class UriFormatException extends FormatException {
    public UriFormatException() {
    }

    public UriFormatException(String message) {
        super(message);
    }

    public UriFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
