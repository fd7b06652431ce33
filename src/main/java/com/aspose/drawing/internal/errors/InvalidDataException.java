package com.aspose.drawing.internal.errors;
/**
 * Thrown where image data is invalid.
 */
public class InvalidDataException extends ImageException {
    /**
     * Creates the exception with no message.
     */
    public InvalidDataException() {
        super();
    }

    /**
     * @param message the text that describes the error
     */
    public InvalidDataException(String message) {
        super(message);
    }
}
