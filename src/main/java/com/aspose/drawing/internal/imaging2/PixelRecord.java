/*
 * Pairs an int array of values with a rectangle. The rectangle is copied on every way in and out,
 * but the values array is shared by reference. Equality and hashing therefore rest on the identity
 * of that array together with equal bounds.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.uri.ObjectUtils;

public final class PixelRecord extends SerializableBase {

	private int[] values;
    /**
     * The record owns this instance and never replaces it; setBounds and copyTo write into it.
     */
    private final RectangleInt bounds = new RectangleInt();

    public PixelRecord() {
    }

    public PixelRecord(int[] values, RectangleInt bounds) {
        this.values = values;
        // The given rectangle is copied, so later changes to it do not reach this record.
        bounds.copyTo(this.bounds);
    }

    public static boolean areEqual(PixelRecord value1, PixelRecord value2) {
        // A null first argument throws NullPointerException; a null second argument gives false.
        return value1.equals(value2);
    }

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }

    public RectangleInt getBounds() {
        // Returns a copy, so changing the result leaves the record unchanged.
        return bounds.copy();
    }

    public void setBounds(RectangleInt value) {
        value.copyTo(bounds);
    }

    public void copyTo(PixelRecord record) {
        // Copies are shallow: both records share the same values array, while the bounds are
        // copied.
        record.values = values;
        this.bounds.copyTo(record.bounds);
    }

    public PixelRecord copy() {
        PixelRecord pixelRecord = new PixelRecord();
        copyTo(pixelRecord);
        return pixelRecord;
    }

    private boolean equalsState(PixelRecord value) {
        // Arrays are compared by reference, so two records holding equal contents in separate
        // arrays are not equal.
        return values == value.values && bounds.equals(value.bounds);
    }

    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;

        if (ObjectUtils.referenceEquals(this, obj))
            return true;

        if (!(obj instanceof PixelRecord))
            return false;

        return equalsState((PixelRecord) obj);
    }

    public int hashCode() {
        // This agrees with equals because equal records share the array. Null values hash to 0.
        return System.identityHashCode(values);
    }

    /**
     * Returns a copy that shares the values array.
     */
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object obj) {
        copyTo((PixelRecord) obj);
    }
}
