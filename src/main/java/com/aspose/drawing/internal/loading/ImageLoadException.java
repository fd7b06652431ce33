package com.aspose.drawing.internal.loading;

/**
 * The same error as errors.ImageLoadException.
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
