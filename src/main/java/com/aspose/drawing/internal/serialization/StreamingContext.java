package com.aspose.drawing.internal.serialization;

/**
 * Describes the source or destination of a serialization by its state flags.
 */
public final class StreamingContext {
    private final int state;

    public StreamingContext(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns a new context with the same state.
     */
    public StreamingContext copy() {
        return new StreamingContext(state);
    }
}
