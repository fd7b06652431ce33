/*
 * Stores name-to-integer pairs in a list and matches names after StringFormatter.normalizeKey, so
 * different spellings of the same key resolve to one entry. Every lookup, set and remove goes
 * through findEntry, which scans the list linearly. add appends without checking for an existing
 * name, while set updates an existing entry or appends a new one. The collection view methods
 * delegate to the underlying list, so iteration yields the entry objects in insertion order.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.arrays4.Flag;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.IDisposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class NamedIntegerCollection implements ICollectionView<Object> {
    /**
     * Entries in insertion order; add can create duplicates, and lookups always return the first
     * match.
     */
    private final List<NamedIntegerEntry> items;

    public NamedIntegerCollection() {
        this.items = new List<com.aspose.drawing.internal.pdfwriter.NamedIntegerCollection.NamedIntegerEntry>();
    }

    private static class NamedIntegerEntry {
        private final String name;
        private int value;
        /**
         * Cached hash of the normalized name; -1 marks it as not yet computed.
         */
        private int hash = -1;

        public NamedIntegerEntry(String name, int value) {
            this.value = value;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Compares the normalized names.
         */
        public boolean matches(String name) {
            return StringFormatter.normalizeKey(this.name).equals(StringFormatter.normalizeKey(name));
        }

        /**
         * Equality follows matches, so two entries with equal normalized names are equal whatever
         * their values, which is consistent with hashCode using the same normalized name.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof NamedIntegerEntry)) {
                return false;
            }

            return matches(((NamedIntegerEntry) obj).name);
        }

        @Override
        public int hashCode() {
            if (hash == -1) {
                hash = StringFormatter.normalizeKey(name).hashCode();
            }

            return hash;
        }
    }

    /**
     * Appends without a duplicate check; if a matching name already exists, lookups keep returning
     * the earlier entry.
     */
    public void add(String name, int value) {
        addEntry(new NamedIntegerEntry(name, value));
    }

    /**
     * Removes only the first matching entry; if the name is absent, nothing happens.
     */
    public void remove(String name) {
        NamedIntegerEntry entry = findEntry(name);
        if (entry != null) {
            items.removeItem(entry);
        }
    }

    public boolean containsKey(String name) {
        return findEntry(name) != null;
    }

    private void addEntry(NamedIntegerEntry entry) {
        items.addItem(entry);
    }

    /**
     * Updates the first matching entry in place, or appends a new entry when none matches.
     */
    private void update(String name, int value) {
        NamedIntegerEntry entry = findEntry(name);
        if (entry == null) {
            add(name, value);
        } else {
            entry.setValue(value);
        }
    }

    /**
     * Returns the first entry whose normalized name equals the normalized argument, or null. The
     * finally block disposes the iterator when it implements IDisposable, including when a match
     * returns early.
     */
    private NamedIntegerEntry findEntry(String name) {
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                NamedIntegerEntry entry = (NamedIntegerEntry) iterator.next();
                if (entry.matches(name)) {
                    return entry;
                }
            }

            return null;
        } finally {
            if (TypeHelper.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * A missing name yields 1 rather than 0 or an exception, so an absent name reads the same as
     * one stored with value 1.
     */
    public int getValue(String name) {
        NamedIntegerEntry entry = findEntry(name);
        if (null != entry) {
            return entry.getValue();
        }

        return 1;
    }

    public void set(String name, int value) {
        update(name, value);
    }

    @Override
    public @Flag
    IEnumerator iterator() {
        return items.iterator();
    }

    @Override
    public @Flag
    void copyTo(SystemArray systemArray, int index) {
        items.copyTo(systemArray, index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public @Flag
    Object getSyncRoot() {
        return items.getSyncRoot();
    }

    @Override
    public @Flag
    boolean isSynchronized() {
        return items.isSynchronized();
    }
}
