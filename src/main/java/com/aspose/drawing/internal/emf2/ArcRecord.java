package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.Exceptions.IO.InvalidDataException;
import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Arc given by a bounding rectangle plus start and sweep angles. Its fixed sizes depend on the
 * compressed flag, which is bit 14.
 */
public class ArcRecord extends MetafileRecord {
///<summary>
/// Header size (compact form).
///</summary>
    private static final int compactHeaderSize = 12 + 4;
///<summary>
/// Header size (full form).
///</summary>
    private static final int fullHeaderSize = 12 + 12;
///<summary>
/// Payload size (compact form).
///</summary>
    private static final int compactPayloadSize = 24 + 4;
///<summary>
/// Payload size (full form).
///</summary>
    private static final int fullPayloadSize = 24 + 12;
    private BoundsData rectangleData;

/// <summary>
/// Initializes a new instance of the <see cref="ArcRecord"/> class.
/// </summary>
    public ArcRecord() {
        setType((short) 16402);
    }

    public ArcRecord(EmfPlusRecord record) {
        super(record);
    }

    /// <summary>Gets or sets size of data in this record without header data.</summary>
    @Override
    public int getDataSize() {
        // The data size is derived from the flag and never from a stored value: 16 when compressed
        // and 24 otherwise.
        return isCompressed() ? compactHeaderSize : fullHeaderSize;
    }

    @Override
    public void setDataSize(int value) {
        // Only the size that matches the current compressed flag is accepted; any other value
        // throws InvalidDataException. Set the flag before the size, because the accepted value
        // depends on it.
        if (!isCompressed() && value == fullHeaderSize) super.setDataSize(value);
        else if (isCompressed() && value == compactHeaderSize) super.setDataSize(value);
        else
            throw new InvalidDataException("Invalid value");
    }

    public final boolean isCompressed() {
        // Bit 14 of the flags selects the compact form.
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

    /// <summary>Gets or sets size of this record.</summary>
    @Override
    public int getSize() {
        // The size is always computed from the flag: 36 in full form and 28 when compressed.
        return !isCompressed() ? fullPayloadSize : compactPayloadSize;
    }

    @Override
    public void setSize(int value) {
        // Same rule as above: the value must equal 36 in full form or 28 when compressed,
        // otherwise InvalidDataException is thrown.
        if (!isCompressed() && value == fullPayloadSize) super.setSize(value);
        else if (isCompressed() && value == compactPayloadSize) super.setSize(value);
        else
            throw new InvalidDataException("Invalid value");
    }

    public final float getStartAngle() {
        return startAngle;
    }

    public final void setStartAngle(float value) {
        startAngle = value;
    }

    /// <summary>Gets or sets the sweep angle.</summary>
    public final float getSweepAngle() {
        return sweepAngle;
    }

    public final void setSweepAngle(float value) {
        sweepAngle = value;
    }

    /// <summary>Gets or sets the rectangle data.</summary>
    public final BoundsData getRectangleData() {
        return rectangleData;
    }

    public final void setRectangleData(BoundsData value) {
        rectangleData = value;
    }

    @Override
    public java.lang.String toString() {
        return StringFormatter.format("{0}, RectangleData: {1}, StartAngle: {2}, SweepAngle: {3}", super.toString(), getRectangleData(), getStartAngle(), getSweepAngle());
    }

    protected final boolean contentEquals(ArcRecord other) {
        // Angles are compared with Single.isEqual rather than ==.
        return ObjectUtils.areEqual(rectangleData, other.rectangleData) && Single.isEqual(startAngle, other.startAngle) && Single.isEqual(sweepAngle, other.sweepAngle);
    }

    ///<summary>
    ///Determines whether the specified <see cref="ArcRecord"/> instance is equal to the current instance.
    ///</summary>
    ///<param name="obj">The <see cref="System.Object"/> to compare to the current instance.</param>
    ///<returns>
    ///<c>true</c> if the specified <see cref="ArcRecord"/> instance is equal to the current instance, <c>false</c> otherwise.
    ///</returns>
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals((Object) null, obj))
            return false;

        if (ObjectUtils.referenceEquals((Object) this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType((Object) this))
            return false;

        return contentEquals((ArcRecord) obj);
    }

    ///<summary>
    ///Returns a hash code for this instance.
    ///</summary>
    ///<returns>
    ///A System.Int32 hash code for this object.
    ///</returns>
    @Override
    public int hashCode() {
        // Angles are hashed through their bit patterns, and each term is mixed with the multiplier
        // 397.
        return (((getRectangleData() != null ? getRectangleData().hashCode() : 0) * 397) ^ Single.toBits(startAngle)) * 397 ^ Single.toBits(sweepAngle);
    }

    /// <summary>Gets size of data in this record without header data.</summary>
    @Override
    public int getBodySize() {
        // The two float angles take 8 bytes, followed by the rectangle's own byte size. This
        // throws while no rectangle is set.
        return 8 + getRectangleData().byteSize();
    }
    private float startAngle;
    private float sweepAngle;
}
