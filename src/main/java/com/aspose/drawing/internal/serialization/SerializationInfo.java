package com.aspose.drawing.internal.serialization;

import com.aspose.drawing.internal.Exceptions.Runtime.Serialization.SerializationException;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.util.ArrayList;

/**
 * The named values an object stores when it is serialized, kept in the order they were added.
 */
public final class SerializationInfo {
    private final ArrayList<String> names = new ArrayList<String>();
    private final ArrayList<Object> values = new ArrayList<Object>();

    public void addValue(String name, Object value) {
        if (names.contains(name)) {
            throw new SerializationException(
                    "Cannot add the same member twice to a SerializationInfo object.");
        }
        names.add(name);
        values.add(value);
    }

    /**
     * Adds a value stored as the given type; the type only documents it, the value is kept as is.
     */
    public void addValue(String name, Object value, RuntimeType type) {
        addValue(name, value);
    }

    public Object getValue(String name, RuntimeType type) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new SerializationException("Member '" + name + "' was not found.");
        }
        return values.get(index);
    }

    public int getInt(String name) {
        return ((Number) getValue(name, null)).intValue();
    }

    public String getString(String name) {
        return (String) getValue(name, null);
    }

    public float getFloat(String name) {
        return ((Number) getValue(name, null)).floatValue();
    }

    int getMemberCount() {
        return names.size();
    }

    String getName(int index) {
        return names.get(index);
    }

    Object getValue(int index) {
        return values.get(index);
    }

    public SerializationInfoEnumerator getEnumerator() {
        return new SerializationInfoEnumerator(names);
    }
}
