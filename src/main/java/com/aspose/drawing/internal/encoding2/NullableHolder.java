/*
 * Holds a value together with a flag that records whether any value was set. A stored null is
 * therefore different from an empty holder.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.StringFormatter;

public class NullableHolder<T> {

    private T value;
    private boolean hasValue;

    public NullableHolder() {
        hasValue = false;
    }

    /**
     * setValue marks the holder as having a value even when the value is null.
     */
    public NullableHolder(T value) {
        setValue(value);
    }

    /**
     * Reads the field directly and ignores hasValue, so an empty holder yields null.
     */
    public static <T> T unwrap(NullableHolder<T> nullableHolder) {
        return nullableHolder.value;
    }

    public static <T> NullableHolder<T> wrap(T value) {
        return new NullableHolder<T>(value);
    }

    public final T getValue() {
        return value;
    }

    public final void setValue(T value) {
        this.value = value;
        this.hasValue = true;
    }

    public final boolean hasValue() {
        return hasValue;
    }

    @Override
    public String toString() {
        // A null value prints as StringFormatter.EMPTY, whether or not hasValue is set.
        if (value == null)
            return StringFormatter.EMPTY;
        return value.toString();
    }
}
