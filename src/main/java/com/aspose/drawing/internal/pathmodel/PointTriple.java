/*
 * Holds three points compared by value; each accessor copies into or out of private PointF fields,
 * so a triple never shares point objects with callers. copyTo and copy make value copies, and
 * Clone and CloneTo route to them.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class PointTriple extends SerializableBase {
    private final PointF first = new PointF();
    private final PointF second = new PointF();
    private final PointF third = new PointF();

    /**
     * Calls equals on the first argument, so a null first argument throws NullPointerException.
     */
    public static boolean areEqual(PointTriple triple, PointTriple triple2) {
        return triple.equals(triple2);
    }

    public PointF getFirst() {
        return first.Clone();
    }

    public void setFirst(PointF point) {
        point.CloneTo(first);
    }

    public PointF getSecond() {
        return second.Clone();
    }

    public void setSecond(PointF point) {
        point.CloneTo(second);
    }

    public PointF getThird() {
        return third.Clone();
    }

    public void setThird(PointF point) {
        point.CloneTo(third);
    }

    public void copyTo(PointTriple destination) {
        first.CloneTo(destination.first);
        second.CloneTo(destination.second);
        third.CloneTo(destination.third);
    }

    public PointTriple copy() {
        PointTriple destination = new PointTriple();
        copyTo(destination);
        return destination;
    }

    private boolean fieldsEqual(PointTriple other) {
        return ObjectUtils.objectsEqual(other.first, first) && ObjectUtils.objectsEqual(other.second, second) && ObjectUtils.objectsEqual(other.third, third);
    }

    @Override
    public boolean equals(Object obj) {
        // Null and non-PointTriple arguments are unequal; otherwise all three points must match in
        // order.
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof PointTriple)) {
            return false;
        }
        return fieldsEqual((PointTriple) obj);
    }

    @Override
    public int hashCode() {
        // OR is order-independent, so triples holding the same points in a different order share a
        // hash.
        return second.hashCode() | third.hashCode() | first.hashCode();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object o) {
        // The argument must be a PointTriple, or the cast throws.
        copyTo((PointTriple) o);
    }
}
