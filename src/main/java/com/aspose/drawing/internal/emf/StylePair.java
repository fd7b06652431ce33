/*
 * Holds two SplitByte values as a record pair with value equality: two pairs are equal when their
 * runtime classes match and both elements are equal in order, and the hash mixes the first
 * element's hash times 397 with the second's by XOR, counting null as 0.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class StylePair extends StyleBase {
    public final SplitByte getFirst() {
        return first;
    }

    public final void setFirst(SplitByte value) {
        first = value;
    }

    private SplitByte first;

    public final SplitByte getSecond() {
        return second;
    }

    public final void setSecond(SplitByte value) {
        second = value;
    }

    private SplitByte second;


    protected final boolean isEqualTo(StylePair other) {
        return ObjectUtils.areEqual(first, other.first) &&
               ObjectUtils.areEqual(second, other.second);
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
        return isEqualTo((StylePair) obj);
    }

    @Override
    public int hashCode() {
        return ((first != null ? first.hashCode() : 0) * 397) ^ (second != null ? second.hashCode() : 0);
    }
}
