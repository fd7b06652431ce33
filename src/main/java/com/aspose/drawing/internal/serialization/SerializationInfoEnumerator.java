package com.aspose.drawing.internal.serialization;

import java.util.List;

/**
 * Walks the entry names of a SerializationInfo: hasNext moves to the next entry and tells whether
 * there is one, getName reads the entry it moved to.
 */
public final class SerializationInfoEnumerator {
    private final List<String> names;
    private int index = -1;

    SerializationInfoEnumerator(List<String> names) {
        this.names = names;
    }

    public boolean hasNext() {
        if (index < names.size()) {
            index++;
        }
        return index < names.size();
    }

    public String getName() {
        return names.get(index);
    }
}
