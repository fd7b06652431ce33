package com.aspose.drawing.internal.wmf.errors;

public class WmfDataException extends com.aspose.drawing.internal.Exceptions.Exception {
    public WmfDataException(String message) {
        // construction always raises the base exception instead
        throw new com.aspose.drawing.internal.Exceptions.Exception(message);
    }
}
