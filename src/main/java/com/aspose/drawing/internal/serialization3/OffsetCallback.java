package com.aspose.drawing.internal.serialization3;

/**
 * Lets a container report a section's new offset back to the table.
 */
public interface OffsetCallback {
    /**
     * Sets the file offset of an object.
     *
     * @param objectName Name of an object.
     * @param offset Offset value.
     */
    void invoke(String objectName, long offset);
}
