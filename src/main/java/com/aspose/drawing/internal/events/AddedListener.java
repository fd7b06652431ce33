package com.aspose.drawing.internal.events;

import com.aspose.drawing.internal.fonts4.KeyArgs;

/**
 * Told when a key is added to a collection.
 */
public interface AddedListener {
    /**
     * @param sender the collection
     * @param args the added key
     */
    void onAdded(Object sender, KeyArgs args);
}
