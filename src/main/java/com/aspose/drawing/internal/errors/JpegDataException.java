package com.aspose.drawing.internal.errors;

import com.aspose.drawing.internal.jpeg2.ComponentInfo;

/**
 * Thrown where JPEG data is invalid. A decoder may add a code that tells what is wrong (1: the
 * data ends before a start of scan) and the components of the frame read so far, from which a
 * reader of abbreviated JPEG data (such as the tables of a TIFF file) can build the missing scan.
 */
public class JpegDataException extends ImageException {
    private ComponentInfo[] components;

    /**
     * @param message the text that describes the error
     */
    public JpegDataException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param code what is wrong
     */
    public JpegDataException(String message, int code) {
        super(message);
        setHResult(code);
    }

    /**
     * @return what is wrong, 0 when unspecified
     */
    public int getCode() {
        return getHResult();
    }

    /**
     * @return the components of the frame read so far, or null
     */
    public ComponentInfo[] getComponents() {
        return components;
    }

    /**
     * @param components the components of the frame read so far
     */
    public void setComponents(ComponentInfo[] components) {
        this.components = components;
    }
}
