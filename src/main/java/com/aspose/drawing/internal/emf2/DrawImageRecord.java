/*
 * Models a record that draws an image into a destination rectangle: it holds an image attributes
 * id, destination bounds, a source rectangle and a source unit code, with flag 14 and the object
 * id kept in the base record. It can be built only from an existing base record. equals and
 * hashCode use the four own fields, and toString renders the unit code by name.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.gdiplus.UnitType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class DrawImageRecord extends MetafileRecord {
    private long imageAttributesId;
    private BoundsData rectData;
    private FloatRectangle srcRect;
    /**
     * An int code rendered through UnitType names by toString.
     */
    private int srcUnit;

/// <summary>
/// Initializes a new instance of the <see cref="DrawImageRecord"/> class.
/// </summary>
/// <param name="record">The base record.</param>
    public DrawImageRecord(EmfPlusRecord record) {
        super(record);

    }
    public final boolean isCompressed() {
        return getFlag(14);
    }

    public final void setCompressed(boolean value) {
        setFlag(14, value);
    }

    /// <summary>Gets or sets the object identifier.</summary>
    public final byte getObjectId() {
        return getByteValue();
    }

    public final void setObjectId(byte value) {
        setByteValue(value);
    }

    public final long getImageAttributesId() {
        return imageAttributesId;
    }

    public final void setImageAttributesId(long value) {
        imageAttributesId = value;
    }

    /// <summary>Gets or sets the rectangle data.</summary>
    public final BoundsData getRectData() {
        return rectData;
    }

    public final void setRectData(BoundsData value) {
        rectData = value;
    }

    public final FloatRectangle getSrcRect() {
        return srcRect;
    }

    public final void setSrcRect(FloatRectangle value) {
        srcRect = value;
    }

    public final int getSrcUnit() {
        return srcUnit;
    }

    public final void setSrcUnit(int value) {
        srcUnit = value;
    }

    @Override
    public java.lang.String toString() {
        return StringFormatter.format("{0}, Compressed: {1}, ObjectId: {2}, ImageAttributesId: {3}, RectData: {4}, SrcRect: {5}, SrcUnit: {6}", super.toString(), isCompressed(), getObjectId(), getImageAttributesId(), getRectData(), getSrcRect(), EnumExtensions.toString(UnitType.class, getSrcUnit()));
    }

    protected final boolean contentEquals(DrawImageRecord other) {
        // Compares the four own fields, the two rectangle objects through ObjectUtils.areEqual;
        // the compressed flag and object id are not part of the comparison.
        return (imageAttributesId == other.imageAttributesId) && ObjectUtils.areEqual(rectData, other.rectData) && ObjectUtils.areEqual(srcRect, other.srcRect) && (srcUnit == other.srcUnit);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals((Object) null, obj))
            return false;

        if (ObjectUtils.referenceEquals((Object) this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType((Object) this))
            return false;

        return contentEquals((DrawImageRecord) obj);
    }

    @Override
    public int hashCode() {

        // Casts imageAttributesId to int, keeping its low 32 bits, then folds rectData, srcRect
        // and srcUnit with multiply-by-397 and XOR, null objects counting as 0. For id 1, both
        // rectangles null and unit 2: 397, then 157609, then 62570773, then XOR 2 gives 62570775.
        return (((((int) imageAttributesId * 397) ^ ((getRectData() != null) ? getRectData().hashCode() : 0)) * 397) ^ ((getSrcRect() != null) ? getSrcRect().hashCode() : 0)) * 397 ^ getSrcUnit();
    }

}
