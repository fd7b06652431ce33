package com.aspose.drawing.internal.formatexceptions;
/**
 * The same error as internal.errors.CorruptDataException.
 */
public class CorruptDataException extends com.aspose.drawing.internal.errors.CorruptDataException {
    /**
     * @param message the text that describes the error
     */
    public CorruptDataException(String message) {
        super(message);
    }
}
