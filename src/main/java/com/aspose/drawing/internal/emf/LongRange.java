/*
 * Holds a start and an end as longs, with value equality and hashing over both. The setters check
 * neither field and do not require start to be at most end.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
   64-bit Range
  */
public class LongRange extends StyleBase {
    private long start;
    private long end;

    public final long getStart() {
        return start;
    }

    public final void setStart(long value) {
        start = value;
    }

    public final long getEnd() {
        return end;
    }

    public final void setEnd(long value) {
        end = value;
    }

    protected final boolean isSameAs(LongRange other) {
        return (start == other.start &&
                end == other.end);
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
        return isSameAs((LongRange) obj);
    }

    @Override
    public int hashCode() {
        // Casting each long to int keeps only its low 32 bits, so ranges that differ only in the
        // high bits share a hash but still compare unequal.
        return ((int) start * 397) ^ (int) end;
    }
}
