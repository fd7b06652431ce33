/*
 * Models a path-style record holding a segment offset, a segment count, a tension, a point count
 * and the point entries, with flag 14 and the object id kept in the base record. The offset is
 * read through getOffset9 but written through setOffset, and toString, equals and hashCode all use
 * that getter. The body size starts at 16 bytes and adds each point entry's byte size.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.PointSourceData;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public class PathDataRecord extends MetafileRecord {
    private int offset;
    private int numSegments;

// Point information

    private float tension;
    /**
     * Stored separately from pointData; nothing here keeps it equal to the array's length.
     */
    private int count;
    private PointSourceData[] pointData;

/// <summary>
/// Initializes a new instance of the <see cref="PathDataRecord"/> class.
/// </summary>
    public PathDataRecord() {
        setType((short) 16408);
    }

    public PathDataRecord(EmfPlusRecord record) {
        super(record);
    }

    /**
     * Reads flag bit 14 of the base record; it takes no part in equals or hashCode.
     */
    public final boolean isCompressed() {
        return getFlag(14);
    }

    public final void setCompressed(boolean value) {
        setFlag(14, value);
    }

    /// <summary>Gets or sets object identifier.</summary>
    public final byte getObjectId() {
        return getByteValue();
    }

    public final void setObjectId(byte value) {
        setByteValue(value);
    }

    /// <summary>Gets or sets the tension.</summary>
    public final float getTension() {
        return tension;
    }

    public final void setTension(float value) {
        tension = value;
    }

    /// <summary>Gets or sets offset of path segments.</summary>
    public final int getOffset9() {
        return offset;
    }

    public final void setOffset(int value) {
        offset = value;
    }

    /// <summary>Gets or sets number of segments.</summary>
    public final int getNumSegments() {
        return numSegments;
    }

    public final void setNumSegments(int value) {
        numSegments = value;
    }

    /// <summary>Gets or sets the count.</summary>
    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    /// <summary>Gets or sets point data.</summary>
    public final PointSourceData[] getPointData() {
        return pointData;
    }

    public final void setPointData(PointSourceData[] value) {
        pointData = value;
    }

    /**
     * Each point entry is followed by ", ", so two points render as "[a, b, ]".
     */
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

        return StringFormatter.format("{0}, Offset: {1}, NumSegments: {2}, Tension: {3}, Count: {4}, PointData: {5}", super.toString(), getOffset9(), getNumSegments(), getTension(), getCount(), pointDataStr);
    }

    protected final boolean contentEquals(PathDataRecord other) {
        // Compares offset, segment count, tension, count and the point entries in that order,
        // stopping at the first mismatch; flags and object id are left out.
        return getOffset9() == other.getOffset9() && getNumSegments() == other.getNumSegments() && Single.isEqual(getTension(), other.getTension()) && getCount() == other.getCount() && GraphicsUtils.equalsObjects(getPointData(), other.getPointData());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals((Object) null, obj))
            return false;

        if (ObjectUtils.referenceEquals((Object) this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType((Object) this))
            return false;

        return contentEquals((PathDataRecord) obj);
    }

    @Override
    public int hashCode() {

        // Chains the five fields with multiply-by-397 and XOR; for offset 1 and numSegments 2 the
        // first step gives (1 * 397) ^ 2 = 399 before tension is folded in, and a null pointData
        // contributes 0.
        return (((((getOffset9() * 397) ^ getNumSegments()) * 397) ^ Single.toBits(getTension())) * 397 ^ getCount()) * 397 ^ (getPointData() != null ? java.util.Arrays.hashCode(getPointData()) : 0);
    }

    /// <summary>Gets size of data in this record without header data.</summary>
    @Override
    public int getBodySize() {
        // With pointData null the body is 16 bytes; two entries of 8 bytes each give 16 + 16 = 32.
        int result = 16;
        if (getPointData() != null)
            for (PointSourceData pointSrc : getPointData())
                result += pointSrc.byteSize();

        return result;
    }

}
