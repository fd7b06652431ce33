/*
 * Record payload holding two ints, compared and hashed by value, with a fixed byte size of 8.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class EmfPlusIntPair extends EmptyRecord {
    private int first;
    private int second;

    /**
     * Gets the First.
     *
     * @property
     */
    public final int getFirst() {
        return first;
    }

    /**
     * Sets the First.
     *
     * @property
     */
    public final void setFirst(int value) {
        first = value;
    }

    public final int getSecond() {
        return second;
    }

    public final void setSecond(int value) {
        second = value;
    }

    protected final boolean isSameIntPair(EmfPlusIntPair other) {
        return
                first == other.first &&
                        second == other.second;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        // An exact class match is required, so a subclass never equals a plain pair.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }

        return isSameIntPair((EmfPlusIntPair) (obj));
    }

    @Override
    public int hashCode() {
        // The pair (3, 5) hashes to 1191 ^ 5 = 1186.
        return (first * 397) ^ second;
    }

    @Override
    public int byteSize() {
        return 8;
    }
}
