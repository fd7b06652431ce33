package com.aspose.drawing.internal.enums2;

/**
 * Walks the entries of a dictionary.
 */
public interface IDictionaryEnumerator extends IEnumerator {
    /**
     * The current entry.
     */
    DictionaryEntry getEntry();

    /**
     * The key of the current entry.
     */
    Object getKey();

    /**
     * The value of the current entry.
     */
    Object getValue();
}
