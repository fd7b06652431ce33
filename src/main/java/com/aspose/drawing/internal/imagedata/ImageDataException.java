package com.aspose.drawing.internal.imagedata;

/**
 * Thrown when the pixel data of an image is inconsistent with its header, such as a wrong pixel
 * count or a corrupted component definition.
 */
public class ImageDataException extends com.aspose.drawing.internal.Exceptions.Exception {
    public ImageDataException(String message) {
        super(message);
    }

    public ImageDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
