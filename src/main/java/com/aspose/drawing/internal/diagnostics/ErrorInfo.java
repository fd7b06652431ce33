package com.aspose.drawing.internal.diagnostics;

/**
 * The cause of a failed read: a message, an error code and the image components read so far.
 */
public class ErrorInfo extends com.aspose.drawing.internal.errors.ImageException {
    private Object[] components;

    /**
     * @param message the text that describes the error
     * @param code the error code
     */
    public ErrorInfo(String message, int code) {
        super(message);
        setHResult(code);
    }

    public void setComponents(Object[] components) {
        this.components = components;
    }
}
