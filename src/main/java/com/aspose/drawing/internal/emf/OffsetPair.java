/*
 * Holds an origin and an advance as longs, derived from EmfHeader rather than StyleBase, with
 * value equality and hashing over the two fields.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class OffsetPair extends EmfHeader {
    private long origin;
    private long advance;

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

    protected final boolean isSameAs(OffsetPair other) {
        return (origin == other.origin &&
                advance == other.advance);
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
        return isSameAs((OffsetPair) obj);
    }

    @Override
    public int hashCode() {
        // Each long is narrowed to its low 32 bits; e.g. origin 10 and advance 4 give 3970 ^ 4 =
        // 3974.
        return ((int) origin * 397) ^ (int) advance;
    }
}
