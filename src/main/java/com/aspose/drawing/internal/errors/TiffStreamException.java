package com.aspose.drawing.internal.errors;
/**
 * Thrown where a TIFF stream can't be read or written.
 */
public class TiffStreamException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public TiffStreamException(String message) {
        super(message);
    }
}
