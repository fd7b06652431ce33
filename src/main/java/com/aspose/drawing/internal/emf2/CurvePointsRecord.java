/*
 * Models a curve record built from a tension value, a point count and an array of point entries,
 * with flags 14 and 11 read and written through the base record's flag helpers and the object id
 * stored in its byte value. The body size is 8 bytes plus each point entry's own byte size, and
 * equals, hashCode and toString all work from the same three fields. The count is kept apart from
 * the array and is not derived from its length.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.PointSourceData;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public class CurvePointsRecord extends MetafileRecord {
    private float tension;
    /**
     * Stored independently of pointData's length; setting one does not update the other.
     */
    private int count;
    private PointSourceData[] pointData;

/// <summary>
/// Initializes a new instance of the <see cref="CurvePointsRecord"/> class.
/// </summary>
    public CurvePointsRecord() {
        setType((short) 16407);
    }

    public CurvePointsRecord(EmfPlusRecord record) {
        super(record);
    }

    public final byte getObjectId() {
        return getByteValue();
    }

    public final void setObjectId(byte value) {
        setByteValue(value);
    }

    public final boolean isCompressed() {
        return getFlag(14);
    }

    public final void setCompressed(boolean value) {
        setFlag(14, value);
    }

    public final boolean isRelative() {
        return getFlag(11);
    }

    public final void setRelative(boolean value) {
        setFlag(11, value);
    }

    public final float getTension() {
        return tension;
    }

    public final void setTension(float value) {
        tension = value;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final PointSourceData[] getPointData() {
        return pointData;
    }

    public final void setPointData(PointSourceData[] value) {
        pointData = value;
    }

    @Override
    public java.lang.String toString() {
        TextBuilder pointDataStr = new TextBuilder();
        pointDataStr.append("[");
        // A null point array is shown as an empty list.
        if (getPointData() != null)
        for (PointSourceData point : getPointData()) {
            pointDataStr.appendObject(point);
            pointDataStr.append(", ");
        }
        pointDataStr.append("]");

        return StringFormatter.format("{0}, Tension: {1}, Count: {2}, PointData: {3}", super.toString(), getTension(), getCount(), pointDataStr);
    }

    /**
     * Compares tension, count and the point entries; flag bits and the object id, which live in
     * the base record, take no part, so records that differ only there compare equal.
     */
    protected final boolean contentEquals(CurvePointsRecord other) {
        return Single.isEqual(getTension(), other.getTension()) && getCount() == other.getCount() && GraphicsUtils.equalsObjects(getPointData(), other.getPointData());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals((Object) null, obj))
            return false;

        if (ObjectUtils.referenceEquals((Object) this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType((Object) this))
            return false;

        return contentEquals((CurvePointsRecord) obj);
    }

    @Override
    public int hashCode() {

        // Folds the fields with multiply-by-397 and XOR; a null point array contributes
        // Arrays.hashCode(null), which is 0.
        return (((Single.toBits(getTension()) * 397) ^ getCount()) * 397) ^ java.util.Arrays.hashCode(getPointData());
    }

    /// <summary>Gets size of data in this record without header data.</summary>
    @Override
    public int getBodySize() {
        // With pointData null the result stays 8; with two entries whose byteSize is 8 each it
        // becomes 8 + 8 + 8 = 24.
        int result = 8;
        if (getPointData() != null)
            for (PointSourceData pointSrc : getPointData())
                result += pointSrc.byteSize();

        return result;
    }

}
