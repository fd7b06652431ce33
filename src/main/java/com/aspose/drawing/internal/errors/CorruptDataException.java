package com.aspose.drawing.internal.errors;
/**
 * Thrown where image data is corrupt.
 */
public class CorruptDataException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public CorruptDataException(String message) {
        super(message);
    }
}
