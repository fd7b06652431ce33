/*
 * Models a record carrying a single bounds value, with flag 14 and the object id kept in the base
 * record; the no-argument constructor fixes the type code to 16399. The body size is exactly the
 * bounds value's byte size, and equality and hashing use that value alone.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class RectRecord extends MetafileRecord {
    private BoundsData rectData;

/// <summary>
/// Initializes a new instance of the <see cref="RectRecord"/> class.
/// </summary>
    public RectRecord() {
        setType((short) 16399);
    }


    public RectRecord(EmfPlusRecord record) {
        super(record);
    }

    /// <summary>Gets or sets the object identifier.</summary>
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

    /// <summary>Gets or sets the rectangle data.</summary>
    public final BoundsData getRectData() {
        return rectData;
    }

    public final void setRectData(BoundsData value) {
        rectData = value;
    }

    @Override
    public java.lang.String toString() {
        return StringFormatter.format("{0}, RectData: [{1}]", super.toString(), getRectData());
    }

    protected final boolean contentEquals(RectRecord other) {
        // Only rectData is compared, through ObjectUtils.areEqual; the compressed flag and object
        // id do not affect the result.
        return ObjectUtils.areEqual(rectData, other.rectData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals((Object) null, obj))
            return false;

        if (ObjectUtils.referenceEquals((Object) this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType((Object) this))
            return false;

        return contentEquals((RectRecord) obj);
    }

    @Override
    public int hashCode() {

        // A null rectData hashes to 0.
        return getRectData() != null ? getRectData().hashCode() : 0;
    }

    /// <summary>Gets size of data in this record without header data.</summary>
    @Override
    public int getBodySize() {
        // rectData must be set before the size is asked for, since byteSize() is called on it
        // directly and a null value throws NullPointerException.
        return getRectData().byteSize();
    }

}
