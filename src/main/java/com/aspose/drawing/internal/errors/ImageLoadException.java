package com.aspose.drawing.internal.errors;
/**
 * Thrown where an image can't be loaded from its data.
 */
public class ImageLoadException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public ImageLoadException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public ImageLoadException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     * @param errorCode the code of the failure
     */
    public ImageLoadException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
