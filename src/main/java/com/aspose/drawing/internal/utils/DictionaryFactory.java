/*
 * Returns a new, empty Hashtable2 typed as IDictionary; the private constructor keeps the class
 * from being instantiated.
 */
package com.aspose.drawing.internal.utils;

import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.IDictionary;

/**
 * Makes dictionaries.
 */
public final class DictionaryFactory {
    private DictionaryFactory() {
    }

    /**
     * A new empty hash table.
     */
    public static IDictionary create() {
        // Each call builds a separate instance, so no table is cached or shared between callers.
        return new Hashtable2();
    }
}
