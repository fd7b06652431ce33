/*
 * Unchecked exception that ColorTransform.addProfileWithFallback catches to retry with the
 * fallback profile.
 */
package com.aspose.drawing.internal.color;

public class ConversionFallbackException extends RuntimeException {
    public ConversionFallbackException() {
    }

    public ConversionFallbackException(String message) {
        super(message);
    }
}
