package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.PointSourceData;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Record holding a point count and an array of points. Flag bit 14 marks the compressed form and
 * bit 11 marks relative points.
 */
public class PointsRecord extends MetafileRecord {
    private int count;

// Points data

    private PointSourceData[] pointData;

/// <summary>
/// Initializes a new instance of the <see cref="PointsRecord"/> class.
/// </summary>
    public PointsRecord() {
        setType((short) 16409);
    }

    public PointsRecord(EmfPlusRecord record) {
        super(record);
    }

    public final boolean isCompressed() {
        return getFlag(14);
    }

    public final void setCompressed(boolean value) {
        setFlag(14, value);
    }

    public final boolean isRelative() {
        // Bit 11 of the flags marks relative points.
        return getFlag(11);
    }

    public final void setRelative(boolean value) {
        setFlag(11, value);
    }

    public final byte getObjectId() {
        return getByteValue();
    }

    public final void setObjectId(byte value) {
        setByteValue(value);
    }

    public final int getCount() {
        return count;
    }

    /**
     * The count is stored on its own and is never checked against the length of the point array.
     */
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

        return StringFormatter.format("{0}, Count: {1}, PointData: {2}", super.toString(), getCount(), pointDataStr);
    }

    protected final boolean contentEquals(PointsRecord other) {
        // Two records are equal only when both the count and the point arrays compare equal.
        return getCount() == other.getCount() && GraphicsUtils.equalsObjects(getPointData(), other.getPointData());
    }

    ///<summary>
    ///Determines whether the specified <see cref="PointsRecord"/> instance is equal to the current instance.
    ///</summary>
    ///<param name="obj">The <see cref="System.Object"/> to compare to the current instance.</param>
    ///<returns>
    ///<c>true</c> if the specified <see cref="PointsRecord"/> instance is equal to the current instance, <c>false</c> otherwise.
    ///</returns>
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals((Object) null, obj))
            return false;

        if (ObjectUtils.referenceEquals((Object) this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType((Object) this))
            return false;

        return contentEquals((PointsRecord) obj);
    }

    ///<summary>
    ///Returns a hash code for this instance.
    ///</summary>
    ///<returns>
    ///A System.Int32 hash code for this object.
    ///</returns>
    @Override
    public int hashCode() {
        // The count is multiplied by 397 and then XORed with the array's hash.
        return (getCount() * 397) ^ (getPointData() != null ? java.util.Arrays.hashCode(getPointData()) : 0);
    }

    /// <summary>Gets size of data in this record without header data.</summary>
    @Override
    public int getBodySize() {
        // The 4 bytes for the count come first, then each point's own byte size. A null array adds
        // nothing, so the result is then 4.
        int result = 4;
        if (getPointData() != null)
            for (PointSourceData pointSrc : getPointData())
                result += pointSrc.byteSize();

        return result;
    }



}
