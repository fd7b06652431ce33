/*
 * Models a record that draws an image onto a set of destination points: it holds an image
 * attributes id, a source unit and source rectangle, a point count and the point entries, while
 * flags 14, 13 and 11 and the object id live in the base record. The body size adds 8 bytes, the
 * source rectangle's own size, 4 more bytes and each point entry's size. equals, hashCode and
 * toString share the same five own fields.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.PointSourceData;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.gdiplus.UnitType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class DrawImagePointsRecord extends MetafileRecord {
    private long imageAttributesId;
    /**
     * An int code; toString turns it into a UnitType name through EnumExtensions.
     */
    private int srcUnit;

// Source rectangle

    private FloatRectangle srcRect;
    /**
     * Held as a long independently of pointData's length; hashCode keeps only its low 32 bits.
     */
    private long count;

// Points data

    private PointSourceData[] pointData;

/// <summary>
/// Initializes a new instance of the <see cref="DrawImagePointsRecord"/> class.
/// </summary>
    public DrawImagePointsRecord() {
        setType((short) 16411);
    }

    public DrawImagePointsRecord(EmfPlusRecord record) {
        super(record);
    }

    public final boolean isCompressed() {
        return getFlag(14);
    }

    public final void setCompressed(boolean value) {
        setFlag(14, value);
    }

    public final byte getObjectId() {
        return getByteValue();
    }

    public final void setObjectId(byte value) {
        setByteValue(value);
    }

    /**
     * Reads flag bit 13 of the base record; toString reports it as ApplyingAnEffect.
     */
    public final boolean isApplyingAnEffect() {
        return getFlag(13);
    }

    public final void setApplyingAnEffect(boolean value) {
        setFlag(13, value);
    }

    public final boolean isRelative() {
        return getFlag(11);
    }

    public final void setRelative(boolean value) {
        setFlag(11, value);
    }

    public final long getImageAttributesId() {
        return imageAttributesId;
    }

    public final void setImageAttributesId(long value) {
        imageAttributesId = value;
    }

    public final int getSrcUnit() {
        return srcUnit;
    }

    public final void setSrcUnit(int value) {
        srcUnit = value;
    }

    /// <summary>Gets or sets source rectangle.</summary>
    public final FloatRectangle getSrcRect() {
        return srcRect;
    }

    public final void setSrcRect(FloatRectangle value) {
        srcRect = value;
    }

    public final long getCount() {
        return count;
    }

    public final void setCount(long value) {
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

        return StringFormatter.format("{0}, Compressed: {1}, ObjectId: {2}, ApplyingAnEffect: {3}, Relative: {4}, ImageAttributesId: {5}, SrcUnit: {6}, SrcRect: {7}, Count: {8}, PointData: {9}", super.toString(), isCompressed(), getObjectId(), isApplyingAnEffect(), isRelative(), getImageAttributesId(), EnumExtensions.toString(UnitType.class, getSrcUnit()), getSrcRect(), getCount(), pointDataStr);
    }

    protected final boolean contentEquals(DrawImagePointsRecord other) {
        // Compares the five own fields in order, stopping at the first mismatch; flag bits such as
        // the compressed and relative switches are not compared, so records that differ only there
        // compare equal.
        return getImageAttributesId() == other.getImageAttributesId() && getSrcUnit() == other.getSrcUnit() && ObjectUtils.areEqual(getSrcRect(), other.getSrcRect()) && getCount() == other.getCount() && GraphicsUtils.equalsObjects(getPointData(), other.getPointData());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals((Object) null, obj))
            return false;

        if (ObjectUtils.referenceEquals((Object) this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType((Object) this))
            return false;

        return contentEquals((DrawImagePointsRecord) obj);
    }

    @Override
    public int hashCode() {

        // Uses the same 397-multiply-and-XOR chain as the other records; the long
        // imageAttributesId and count are cast to int first, and a null srcRect or pointData
        // contributes 0.
        return ((((((int) getImageAttributesId() * 397) ^ getSrcUnit()) * 397) ^ ((getSrcRect() != null) ? getSrcRect().hashCode() : 0)) * 397 ^ (int) getCount()) * 397 ^ ((getPointData() != null) ? java.util.Arrays.hashCode(getPointData()) : 0);
    }

    /// <summary>Gets size of data in this record without header data.</summary>
    @Override
    public int getBodySize() {
        // srcRect must be set, since its byteSize() is called unconditionally and a null rectangle
        // throws NullPointerException. With a 16-byte rectangle and three 8-byte points the result
        // is 8 + 16 + 4 + 24 = 52.
        int result = 8 + getSrcRect().byteSize() + 4;
        if (getPointData() != null)
            for (PointSourceData pointSrc : getPointData())
                result += pointSrc.byteSize();

        return result;
    }

}
