/*
 * Holds origin, advance and bearing as longs, derived from EmfHeader, with value equality and
 * hashing over all three. equals compares the fields only after ruling out null, the same
 * reference and a different type.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class OffsetTriple extends EmfHeader {
    private long origin;
    private long advance;
    private long bearing;

    public final long getOrigin() {
        return origin;
    }

    public final void setOrigin(long value) {
        origin = value;
    }

    public final long getAdvance() {
        return advance;
    }

    public final void setAdvance(long value) {
        advance = value;
    }

    public final long getBearing() {
        return bearing;
    }

    public final void setBearing(long value) {
        bearing = value;
    }

    protected final boolean isSameAs(OffsetTriple other) {
        return (origin == other.origin &&
                advance == other.advance &&
                bearing == other.bearing);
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
        return isSameAs((OffsetTriple) obj);
    }

    @Override
    public int hashCode() {
        // Multiplication binds before XOR, giving ((origin * 397) ^ advance) * 397 ^ bearing on
        // the low 32 bits of each value. Overflow wraps and only changes the hash.
        return (((int) origin * 397) ^ (int) advance) * 397 ^ (int) bearing;
    }
}
