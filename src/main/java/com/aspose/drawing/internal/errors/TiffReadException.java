package com.aspose.drawing.internal.errors;
/**
 * Thrown where image data can't be read or an image operation can't be carried out.
 */
public class TiffReadException extends ImageException {
    /**
     * Creates the exception with no message.
     */
    public TiffReadException() {
        super();
    }

    /**
     * @param message the text that describes the error
     */
    public TiffReadException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public TiffReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
