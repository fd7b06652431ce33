/*
 * Integer range with public start and end, ordered so that an empty range (start equal to end)
 * compares equal to any range that holds it.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.uri.NumberFormatter;

public class IntRange extends SerializableBase implements Cloneable, Comparable {
    public int start;
    public int end;

    public IntRange() {
    }

    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static boolean coversRange(IntRange a, IntRange b) {
        return a.covers(b);
    }

    public final int compareStartTo(IntRange that) {
        // Ranges related by covers compare as 0, and all others are ordered by start alone.
        if (covers(that)) {
            return 0;
        }
        return NumberFormatter.compare(start, that.start);
    }

    public final boolean covers(IntRange that) {
        // An empty that is covered when its point lies within this range, and an empty this when
        // it lies within that; two nonempty ranges are covered only when both ends match, so (3,3)
        // is covered by (1,5) but (1,5) is not covered by (1,6).
        if (that.end == that.start) {
            return that.start >= start && that.end <= end;
        } else if (end == start) {
            return start >= that.start && end <= that.end;
        } else {
            return start == that.start && end == that.end;
        }
    }

    public void copyTo(IntRange quad) {
        quad.start = start;
        quad.end = end;
    }

    public IntRange copy() {
        IntRange result = new IntRange();
        copyTo(result);
        return result;
    }

    public Object clone() {
        return copy();
    }

    private boolean hasSameBounds(IntRange that) {
        return that.start == start && that.end == end;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof IntRange)) {
            return false;
        }

        return hasSameBounds((IntRange) obj);
    }

    public int hashCode() {
        // Matches equals, which compares both ends; (2,3) hashes to 31 * 2 + 3 = 65.
        return 31 * start + end;
    }

    public int getEnd() {
        return this.end;
    }

    /**
     * The number of positions from start to end; negative when end lies before start.
     */
    public int getLength() {
        return end - start;
    }

    public int getStart() {
        return this.start;
    }

    public Object Clone() {
        return copy();
    }

    /**
     * The target must be an IntRange, or the cast throws ClassCastException; compareTo casts its
     * argument the same way.
     */
    public void CloneTo(Object target) {
        copyTo((IntRange) target);
    }

    public int compareTo(Object obj) {
        return compareStartTo((IntRange) obj);
    }
}
