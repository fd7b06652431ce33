/*
 * Per-page state for a paged array: the data array, a loaded flag, start and end positions, and a
 * private lock object that the typed accessors synchronize on.
 */
package com.aspose.drawing.internal.paged;

public class Page {

    private final Object lock = new Object();

    private Object data;

    private boolean loaded;

    private long start;

    private long end;

    public Object getLock() {
        return lock;
    }

    /**
     * Unchecked cast: the caller's target type decides the array type, and a mismatch surfaces as
     * a ClassCastException where the result is assigned.
     */
    public final <T> T getData() {
        return (T) data;
    }

    public final <T> void setData(T data) {
        this.data = data;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final long getStart() {
        return start;
    }

    public final void setStart(long start) {
        this.start = start;
    }

    public final long getEnd() {
        return end;
    }

    public final void setEnd(long end) {
        this.end = end;
    }
}
