package com.aspose.drawing.internal.errors;
/**
 * Thrown where a licensed operation is not allowed.
 */
public class LicenseException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public LicenseException(String message) {
        super(message);
    }
}
