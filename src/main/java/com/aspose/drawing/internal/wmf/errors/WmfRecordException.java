/*
 * Exception subclass that only passes its message to the base exception.
 */
package com.aspose.drawing.internal.wmf.errors;

public class WmfRecordException extends com.aspose.drawing.internal.Exceptions.Exception {
    public WmfRecordException(String message) {
        super(message);
    }
}
