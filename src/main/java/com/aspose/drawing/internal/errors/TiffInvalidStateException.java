package com.aspose.drawing.internal.errors;

/**
 * Thrown where TIFF data or its tags are in a state that the operation can't accept.
 */
public class TiffInvalidStateException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public TiffInvalidStateException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param errorCode the code of the invalid state
     */
    public TiffInvalidStateException(String message, int errorCode) {
        super(message);
        setErrorCode(errorCode);
    }
}
