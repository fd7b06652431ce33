/*
 * Exception carrying a message; the no-argument constructor supplies a fixed default message about
 * reading the WMF header.
 */
package com.aspose.drawing.internal.wmf.errors;

public class WmfHeaderException extends com.aspose.drawing.internal.Exceptions.Exception {
    public WmfHeaderException() {
        this("Unable to read wmf header");
    }

    public WmfHeaderException(String message) {
        super(message);
    }
}
