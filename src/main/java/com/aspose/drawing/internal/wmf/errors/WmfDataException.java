package com.aspose.drawing.internal.wmf.errors;

public class WmfDataException extends com.aspose.drawing.internal.Exceptions.Exception {
    public WmfDataException(String message) {
        // passes the message to the base exception
        super(message);
    }
}
