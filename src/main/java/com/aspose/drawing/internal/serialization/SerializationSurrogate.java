package com.aspose.drawing.internal.serialization;

/**
 * A surrogate handler as a serialization context keeps it, by the type it stands for.
 */
public interface SerializationSurrogate extends SurrogateHandler {
}
