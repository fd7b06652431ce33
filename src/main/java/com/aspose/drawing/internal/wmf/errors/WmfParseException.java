/*
 * Exception subclass that only passes its message to the base exception.
 */
package com.aspose.drawing.internal.wmf.errors;

public class WmfParseException extends com.aspose.drawing.internal.Exceptions.Exception {
    public WmfParseException(String message) {
        super(message);
    }
}
