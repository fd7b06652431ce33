/*
 * Static helpers that fill IDictionary maps from a flat key/value array and read them back, using
 * a default, throwing, or passing null through when a key has no entry.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.enums2.IDictionary;
import com.aspose.drawing.internal.uri.StringFormatter;

/** Helpers for converting values through dictionaries. */
public final class ConverterHelper
{
    /** Don't allow instantiation. */
    private ConverterHelper()
    {
    }

    /**
     * Items alternate key, value; an odd trailing item is ignored, so five items give two pairs. A
     * non-null inverse also gets each value mapped back to its key.
     */
    public static void fillPairs(Object[] items, IDictionary forward, IDictionary inverse)
    {
        for (int i = 0; i < (items.length / 2); i++)
        {
            forward.add(items[i * 2], items[(i * 2) + 1]);
            if (inverse != null)
            {
                inverse.add(items[(i * 2) + 1], items[i * 2]);
            }
        }
    }

    public static Object convertOrDefault(IDictionary dictionary, Object key, Object defaultValue)
    {
        if (key != null)
        {
            Object converted = dictionary.get(key);
            if (converted != null)
            {
                return converted;
            }
        }

        // A null key or a null lookup result reaches here; with no default either, convert fails
        // rather than returning null.
        if (defaultValue != null)
        {
            return defaultValue;
        }

        throw new InvalidOperationException(StringFormatter.format("Cannot convert '{0}'.", new Object[] { key }));
    }

    public static Object convert(IDictionary dictionary, Object key)
    {
        return convertOrDefault(dictionary, key, null);
    }

    /** Returns null when key is null, otherwise the dictionary's value for it. */
    public static Object convertNullable(IDictionary dictionary, Object key)
    {
        if (key == null)
        {
            return null;
        }

        return dictionary.get(key);
    }

    public static boolean hasFlag(int value, int flag)
    {
        return ((value & flag) == flag);
    }
}
