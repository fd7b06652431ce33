package com.aspose.drawing.internal.events;

/**
 * Told when a collection is cleared.
 */
public interface ClearedListener {
    /**
     * @param sender the collection
     */
    void onCleared(Object sender);
}
