package com.aspose.drawing.internal.enums2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A dictionary kept sorted by key: by the comparer given, else by the keys' own order.
 */
public class IndexedStreams extends TreeMap<Object, Object> {
    public IndexedStreams() {
    }

    public IndexedStreams(Comparator comparer) {
        super(comparer);
    }

    /**
     * Adds the pair.
     *
     * @throws ArgumentException when the key is there already
     */
    public void add(Object key, Object value) {
        if (containsKey(key)) {
            throw new ArgumentException("An item with the same key has already been added.");
        }
        put(key, value);
    }

    /**
     * Same as {@link #add(Object, Object)}.
     */
    public void addItem(Object key, Object value) {
        add(key, value);
    }

    /**
     * Sets the value of the key, adding the key when it isn't there.
     */
    public void set(Object key, Object value) {
        put(key, value);
    }

    /**
     * The keys in their order.
     */
    public Set<Object> getKeys() {
        return keySet();
    }

    /**
     * The values in the order of their keys.
     */
    public Collection<Object> getStreams() {
        return values();
    }

    /**
     * The entries in the order of their keys, as DictionaryEntry objects.
     */
    public Iterator iterator() {
        final Iterator<Map.Entry<Object, Object>> entries = entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                Map.Entry<Object, Object> entry = entries.next();
                return new DictionaryEntry(entry.getKey(), entry.getValue());
            }
        };
    }
}
