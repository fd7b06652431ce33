package com.aspose.drawing.internal.geometry2;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one optional value per color adjust type (default, bitmap, brush, pen, text). A type
 * that was never set, or was cleared, reads the value of the default type 0, as settings made
 * without a type apply to every category; null when neither is set.
 */
public final class IndexedStore<T>
{
    private final Class<T> valueType;
    private final Map<Integer, T> values = new HashMap<Integer, T>();

    public IndexedStore(Class<T> valueType)
    {
        this.valueType = valueType;
    }

    public T get(int type)
    {
        T value = values.get(type);
        return value != null ? value : values.get(0);
    }

    public void set(int type, T value)
    {
        values.put(type, value);
    }

    public void clear(int type)
    {
        values.remove(type);
    }

    /**
     * Returns a store with the same values; the values themselves are shared.
     */
    public IndexedStore<T> copy()
    {
        IndexedStore<T> result = new IndexedStore<T>(valueType);
        result.values.putAll(values);
        return result;
    }
}
