/*
 * Models a brush record holding a single ARGB color, with the type code fixed to 16393 by the
 * no-argument constructor. Its body size is a constant 4 bytes whatever the color, and equals and
 * hashCode use the color alone.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class SolidBrushRecord extends MetafileRecord {
    private ArgbColor color;

    public SolidBrushRecord() {
        setType((short) 16393);
    }

    public SolidBrushRecord(EmfPlusRecord record) {
        super(record);
    }

    public final ArgbColor getColor() {
        return color;
    }

    public final void setColor(ArgbColor value) {
        color = value;
    }

    @Override
    public int getBodySize() {
        // Returns 4 even when color is null, so the size does not depend on whether the color has
        // been set.
        return 4;
    }

    @Override
    public java.lang.String toString() {
        return StringFormatter.format("[{0}, Color: {1}]", super.toString(), getColor());
    }

    protected final boolean contentEquals(SolidBrushRecord other) {
        return ObjectUtils.areEqual(color, other.color);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals((Object) null, obj))
            return false;

        if (ObjectUtils.referenceEquals((Object) this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType((Object) this))
            return false;

        return contentEquals((SolidBrushRecord) obj);
    }

    @Override
    public int hashCode() {

        // A null color hashes to 0; otherwise the color's own hashCode is used unchanged.
        return (getColor() != null ? getColor().hashCode() : 0);
    }
}
