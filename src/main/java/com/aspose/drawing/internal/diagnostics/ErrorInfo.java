package com.aspose.drawing.internal.diagnostics;

/**
 * The JPEG data error raised when the data ends before a start of scan: code 1, with the frame's
 * components read so far (see {@link com.aspose.drawing.internal.errors.JpegDataException}).
 */
public class ErrorInfo extends com.aspose.drawing.internal.errors.JpegDataException {
    /**
     * @param message the text that describes the error
     * @param code the error code
     */
    public ErrorInfo(String message, int code) {
        super(message, code);
    }
}
