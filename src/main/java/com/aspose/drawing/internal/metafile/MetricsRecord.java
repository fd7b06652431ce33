/*
 * Adds style flags, a count, three long offsets, two float scales, a colorSpace rectangle, a label
 * and a byte payload to RecordBase. equals turns away null, accepts the same instance, needs
 * matching ObjectUtils.getType and then calls sameFieldsAs; hashCode folds the same set with the
 * multiplier 397. payload has a getter and setter but enters neither sameFieldsAs nor hashCode, so
 * records differing only in payload are equal and hash alike.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public class MetricsRecord extends RecordBase
{
    private int styleFlags;

    public final int getStyleFlags() {
        return styleFlags;
    }

    public final void setStyleFlags(int value) {
        styleFlags = value;
    }
    private int count;
    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    private long offsetA;
    public final long getOffsetA() {
        return offsetA;
    }

    public final void setOffsetA(long value) {
        offsetA = value;
    }
    private long offsetB;
    public final long getOffsetB() {
        return offsetB;
    }

    public final void setOffsetB(long value) {
        offsetB = value;
    }
    private long offsetC;
    public final long getOffsetC() {
        return offsetC;
    }

    public final void setOffsetC(long value) {
        offsetC = value;
    }

    private float scaleX;
    public final float getScaleX() {
        return scaleX;
    }

    public final void setScaleX(float value) {
        scaleX = value;
    }
    private float scaleY;
    public final float getScaleY() {
        return scaleY;
    }

    public final void setScaleY(float value) {
        scaleY = value;
    }

    private IntRectangle colorSpace;
    public final IntRectangle getColorSpace() {
        return colorSpace;
    }

    public final void setColorSpace(IntRectangle value) {
        colorSpace = value;
    }
    /**
     * Compared through StringFormatter.equals yet hashed with String.hashCode, so any label pair
     * the first treats as equal must also hash alike.
     */
    private String label;
    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    /**
     * The setter keeps the caller's array reference, so later writes into that array show through
     * getPayload.
     */
    private byte[] payload;
    public final byte[] getPayload() {
        return payload;
    }

    public final void setPayload(byte[] value) {
        payload = value;
    }

    /**
     * Forwards original to RecordBase; fields start at zero or null until set.
     */
    public MetricsRecord(MetaRecord original)
    {
        super(original);
    }

    /**
     * Starts with the base fieldsEqual, then compares the scalar fields. The floats go through
     * Single.isEqual, and the label through StringFormatter.equals.
     */
    protected  final boolean sameFieldsAs(MetricsRecord other)
    {
        return (
            super.fieldsEqual(other) &&
            styleFlags == other.styleFlags &&
            count == other.count &&
            offsetA == other.offsetA &&
            offsetB == other.offsetB &&
            offsetC == other.offsetC &&
            Single.isEqual(scaleX, other.scaleX) &&
            Single.isEqual(scaleY, other.scaleY) &&
            ObjectUtils.equals(colorSpace, other.colorSpace) &&
            StringFormatter.equals(label, other.label));
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }
        // Only after this type match is obj cast.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
        return sameFieldsAs((MetricsRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Runs h * 397 ^ field with wrapping overflow. Example: super.hashCode() of 0 and
        // styleFlags of 3 give 3, then 3 * 397 = 1191 and count 2 gives 1191 ^ 2 = 1189. Offsets
        // are cast to int, scales enter through Single.toBits, and a null colorSpace or label adds
        // 0.
        return (
            ((
            ((
            ((
            ((
            ((
            ((
            ((
            (((super.hashCode() * 397) ^
            styleFlags) * 397) ^
            count) * 397) ^
            (int)offsetA) * 397) ^
            (int)offsetB) * 397) ^
            (int)offsetC) * 397) ^
            Single.toBits(scaleX)) * 397) ^
            Single.toBits(scaleY)) * 397) ^
            (colorSpace != null ? colorSpace.hashCode() : 0)) * 397) ^
            (label != null ? label.hashCode() : 0));
    }

}
