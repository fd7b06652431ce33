/*
 * Holds a producer and its arguments so font sources are built only when evaluate is called.
 */
package com.aspose.drawing.internal.font4;

import com.aspose.drawing.internal.font3.MemoryFontSource;

public class Deferred {
    private final Object[] arguments;
    private final Producer producer;

    public Deferred(Producer producer, Object... arguments) {
        this.producer = producer;
        this.arguments = arguments;
    }

    /**
     * Calls the producer each time with the stored arguments; the result is not cached.
     */
    public final MemoryFontSource[] evaluate() {
        return producer.produce(arguments);
    }

    public interface Producer {
        MemoryFontSource[] produce(Object... arguments);
    }
}
