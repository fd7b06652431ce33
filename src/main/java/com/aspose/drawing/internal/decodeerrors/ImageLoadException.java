package com.aspose.drawing.internal.decodeerrors;
/**
 * The same error as internal.errors.ImageLoadException.
 */
public class ImageLoadException extends com.aspose.drawing.internal.errors.ImageLoadException {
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
}
