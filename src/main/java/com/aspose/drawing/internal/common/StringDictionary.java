package com.aspose.drawing.internal.common;

import com.aspose.drawing.internal.uri.StringComparer;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * A dictionary keyed by strings, as font family names are looked up.
 *
 * @param <T> the value type
 */
public class StringDictionary<T> extends Dictionary<String, T> {
    /**
     * @param caseSensitive whether keys that differ only in case are different keys
     */
    public StringDictionary(boolean caseSensitive) {
        super(caseSensitive ? StringComparer.getOrdinal() : StringComparer.getOrdinalIgnoreCase());
    }
}
