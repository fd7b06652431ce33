package com.aspose.drawing.internal.errors;
/**
 * Thrown where a buffer is too small for the data.
 */
public class BufferTooSmallException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public BufferTooSmallException(String message) {
        super(message);
    }
}
