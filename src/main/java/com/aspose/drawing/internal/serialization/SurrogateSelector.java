package com.aspose.drawing.internal.serialization;

import com.aspose.drawing.internal.uri.RuntimeType;

/**
 * Gives the surrogate handler registered for a type, as a handler table holds them.
 */
public class SurrogateSelector {
    private final HandlerTable handlers;

    public SurrogateSelector() {
        this(new HandlerTable());
    }

    public SurrogateSelector(HandlerTable handlers) {
        this.handlers = handlers;
    }

    /**
     * Registers the handler for the type; the context is the one the handler is used in.
     */
    public void addSurrogate(RuntimeType type, StreamingContext context, SurrogateHandler handler) {
        handlers.register(type, new SizeLimit(Integer.MAX_VALUE), handler);
    }

    public SurrogateHandler getSurrogate(Class<?> type) {
        return handlers.find(type);
    }

    HandlerTable getHandlers() {
        return handlers;
    }
}
