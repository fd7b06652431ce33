package com.aspose.drawing.internal.errors;

/**
 * Thrown where the colour space of a JPEG image can't be found from its markers and metadata.
 */
public class UnsupportedColorException extends ImageException {
    /**
     * @param adobe the Adobe marker, or null
     * @param jfif the JFIF header, or null
     * @param exifData the EXIF directory, or null
     * @param xmp the XMP metadata, or null
     */
    public UnsupportedColorException(Object adobe, Object jfif, Object exifData, Object xmp) {
        super("Unsupported color type: the color space can't be found from the image (Adobe marker "
                + (adobe != null ? "present" : "absent") + ", JFIF header " + (jfif != null ? "present" : "absent")
                + ", EXIF " + (exifData != null ? "present" : "absent") + ", XMP " + (xmp != null ? "present" : "absent")
                + ").");
    }
}
