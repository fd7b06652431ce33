package com.aspose.drawing.internal.serialization;

/**
 * Serializes objects of one type on that type's behalf: serialize stores the object's state as
 * named values, deserialize builds the object back from them.
 */
public interface SurrogateHandler {
    void serialize(Object obj, SerializationInfo info, StreamingContext context);

    Object deserialize(Object obj, SerializationInfo info, StreamingContext context,
            SurrogateSelector selector);
}
