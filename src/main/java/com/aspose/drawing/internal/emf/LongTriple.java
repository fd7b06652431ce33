/*
 * Holds three long values with value equality over all three and a combined hash. equals filters
 * out null, the same reference and a type mismatch before comparing fields.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 Three 64-bit values
*/
public class LongTriple extends StyleBase {
    private long first;
    private long second;
    private long third;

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

    public final long getThird() {
        return third;
    }

    public final void setThird(long value) {
        third = value;
    }

    protected final boolean isSameAs(LongTriple other) {
        return (first == other.first &&
                second == other.second &&
                third == other.third);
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
        return isSameAs((LongTriple) obj);
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so this is ((first * 397) ^ second) * 397 ^ third
        // on the int-cast values; e.g. 1, 2, 3 gives (397 ^ 2) * 397 ^ 3 = 399 * 397 ^ 3 = 158403
        // ^ 3 = 158400.
        return (((int) first * 397) ^ (int) second) * 397 ^ (int) third;
    }
}
