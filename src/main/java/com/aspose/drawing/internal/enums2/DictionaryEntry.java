package com.aspose.drawing.internal.enums2;

/**
 * A key and its value, as a dictionary hands them out.
 */
public class DictionaryEntry {
    private Object key;
    private Object value;

    public DictionaryEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * A new entry with the same key and value.
     */
    public DictionaryEntry copy() {
        return new DictionaryEntry(key, value);
    }
}
