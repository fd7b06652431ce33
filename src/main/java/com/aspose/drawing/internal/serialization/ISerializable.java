package com.aspose.drawing.internal.serialization;

/**
 * An object that writes its own state into a SerializationInfo.
 */
public interface ISerializable {
    /**
     * Adds the values needed to rebuild this object to info.
     */
    void getObjectData(SerializationInfo info, StreamingContext context);
}
