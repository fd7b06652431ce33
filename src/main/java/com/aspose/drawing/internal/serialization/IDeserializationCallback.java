package com.aspose.drawing.internal.serialization;

/**
 * An object that finishes rebuilding itself once the whole object graph is deserialized.
 */
public interface IDeserializationCallback {
    void onDeserialization(Object sender);
}
