/*
 * Holds two long values with value equality over both and a hash built from them. equals returns
 * false for null or a different type and true for the same reference, and otherwise compares both
 * fields.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class LongPair extends StyleBase {
    private long first;
    private long second;

    public final long getFirst() {
        return first;
    }

    public final void setFirst(long value) {
        first = value;
    }

    public final long getSecond() {
        return second;
    }

    public final void setSecond(long value) {
        second = value;
    }

    protected final boolean isSameAs(LongPair other) {
        return (first == other.first &&
                second == other.second);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return isSameAs((LongPair) obj);
    }

    @Override
    public int hashCode() {
        // Each long is cast to int first, keeping its low 32 bits; e.g. first 1 and second 2 give
        // 397 ^ 2 = 399.
        return ((int) first * 397) ^ (int) second;
    }
}
