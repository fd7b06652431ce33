package com.aspose.drawing.internal.xmperrors;
/**
 * Thrown where XMP metadata is invalid.
 */
public class XmpException extends com.aspose.drawing.internal.errors.XmpFormatException {
    /**
     * @param message the text that describes the error
     */
    public XmpException(String message) {
        super(message);
    }
}
