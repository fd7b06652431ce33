package com.aspose.drawing.internal.coreexceptions;
/**
 * The same error as internal.errors.TiffParseException.
 */
public class TiffParseException extends com.aspose.drawing.internal.errors.TiffParseException {
    /**
     * @param message the text that describes the error
     */
    public TiffParseException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public TiffParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
