/*
 * Sets up the IndexedStreams base with a string comparer: ordinal by default, or the
 * case-insensitive linguistic comparer when ordinal is false.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.enums2.IndexedStreams;

public class StringCollection extends IndexedStreams {

    public StringCollection() {
        this(true);
    }

    public StringCollection(boolean ordinal) {
        super(ordinal ? OrdinalStringComparer.INSTANCE : LinguisticStringComparer.INSTANCE);
    }
}
