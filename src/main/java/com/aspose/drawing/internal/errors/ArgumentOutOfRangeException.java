package com.aspose.drawing.internal.errors;
/**
 * Thrown where an argument is out of range; a kind of the platform's ArgumentOutOfRangeException.
 */
public class ArgumentOutOfRangeException extends com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException {
    /**
     * @param message the text that describes the error
     */
    public ArgumentOutOfRangeException(String message) {
        super(message);
    }
}
