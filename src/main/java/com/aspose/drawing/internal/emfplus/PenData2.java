/*
 * Holds a pen's core settings: a flags word, a unit code, a width and an optional-data block whose
 * sized contents depend on those flags. byteSize hands the flags to the optional block, so the
 * flags and the optional data must both be set before sizing. Equality needs the same runtime
 * class, then equal flags, unit, width and optional data. toString renders the flags and unit
 * through the PenData and UnitType enums.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.gdiplus.PenData;
import com.aspose.drawing.internal.gdiplus.UnitType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class PenData2 extends GraphicsData
{
    private long flags;

    public final long getFlags() {
        return flags;
    }

    public final void setFlags(long value) {
        flags = value;
    }

    private int unit;

    public final int getUnit() {
        return unit;
    }

    public final void setUnit(int value) {
        unit = value;
    }

    private float width;

    public final float getWidth() {
        return width;
    }

    public final void setWidth(float value) {
        this.width = value;
    }

    private PenOptionalData optionalData;

    public final PenOptionalData getOptionalData() {
        return optionalData;
    }

    public final void setOptionalData(PenOptionalData value) {
        optionalData = value;
    }

    @Override
    public String toString() {
        return StringFormatter.format("PenDataFlags: {0}, PenUnit: {1}, PenWidth: {2}, OptionalData: {3}", EnumExtensions.toString(PenData.class, flags), EnumExtensions.toString(UnitType.class, unit), width, optionalData);
    }

    protected final boolean matchesData(PenData2 other) {
        // Floats are compared through Single.isEqual, and the optional block through
        // ObjectUtils.areEqual.
        return (flags == other.flags) && (unit == other.unit) && ObjectUtils.areEqual(optionalData, other.optionalData) && Single.isEqual(width, other.width);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return matchesData((PenData2)obj);
    }

    @Override
    public int hashCode() {
        // flags is cast to int, so only its low 32 bits reach the hash; a null optional block
        // counts as 0.
        return ((((int) flags * 397 ^ unit) * 397 ^ (optionalData != null ? optionalData.hashCode() : 0)) * 397 ^ Single.toBits(width));
    }

    @Override
    public int byteSize() {
        // Returns a fixed 12 bytes plus whatever the optional block reports for these flags. With
        // no optional block set, the call throws a NullPointerException.
        return 12 + this.getOptionalData().getSizeFor(this.getFlags());
    }
}
