package com.aspose.drawing.internal.events;

import com.aspose.drawing.internal.fonts4.KeyArgs;

/**
 * Told when a key is removed from a collection.
 */
public interface RemovedListener {
    /**
     * @param sender the collection
     * @param args the removed key
     */
    void onRemoved(Object sender, KeyArgs args);
}
