package com.aspose.drawing.internal.serialization;

import com.aspose.drawing.system.io.Stream;

/**
 * Writes an object graph to a stream and reads it back.
 */
public abstract class Formatter {
    /**
     * Writes the object and everything it references to the stream.
     */
    public abstract void serialize(Stream stream, Object graph);

    /**
     * Reads one object graph written by serialize, starting at the stream's position.
     */
    public abstract Object deserialize(Stream stream);

    /**
     * Sets the surrogate handlers used from now on; null leaves none.
     */
    public abstract void setSurrogateSelector(SurrogateSelector selector);
}
