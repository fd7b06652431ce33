/*
 * Keeps name-value entries in insertion order in a list and finds them by a linear,
 * case-insensitive scan of names. put adds a new entry or overwrites the value of the first match,
 * so names stay unique ignoring case. getValue throws when the name is absent, while remove then
 * does nothing.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.Flag;
import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.List;

public class NamedValueCollection implements IGenericEnumerable<PropertyEntry> {
    private final List<PropertyEntry> entries;

    public NamedValueCollection(SlideObject parent) {
        entries = new List<PropertyEntry>();
    }

    public boolean containsKey(String name) {
        int i = indexOf(name);
        return i != -1;
    }

    /**
     * Returns the first match's position or -1; each lookup takes time linear in the entry count.
     */
    private int indexOf(String name) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            String key = entries.get_Item(i).getName();
            // case-insensitive ordinal comparison
            if (StringFormatter.matches(key, name, (short) 5)) {
                return i;
            }
        }
        return -1;
    }

    public void put(String name, String value) {
        int i = indexOf(name);
        if (i == -1) {
            PropertyEntry entry = new PropertyEntry(name, value);
            entries.addItem(entry);
        } else {
            entries.get_Item(i).setValue(value);
        }
    }

    /**
     * An absent name throws ArgumentException carrying that name, so callers that may miss can
     * check containsKey first.
     */
    public String getValue(String name) {
        int i = indexOf(name);
        if (i == -1) {
            throw new ArgumentException(name);
        }
        return entries.get_Item(i).getValue();
    }

    public void setValue(String name, String value) {
        put(name, value);
    }

    public void remove(String name) {
        int i = indexOf(name);
        if (i != -1) {
            entries.removeAt(i);
        }
    }

    public int getCount() {
        return entries.size();
    }

    @Override
    public IGenericEnumerator<PropertyEntry> iterator() {
        return entries.iterator();
    }

    @Flag
    public IEnumerator enumerate() {
        return iterator();
    }
}
