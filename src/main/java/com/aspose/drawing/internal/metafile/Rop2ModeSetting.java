/*
 * Holds a binary raster operation mode as an int, shown by name in toString, with equality and
 * hashing over the base fields plus the mode.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.wmftypes.DrawMode;
import com.aspose.drawing.system.EnumExtensions;

/// <summary>
/// Represents ROP2 binary raster operation mode.
/// </summary>
public class Rop2ModeSetting extends BaseRecord {
    private int rop2Mode;

    public Rop2ModeSetting(MetaRecord record) {
        super(record);
    }

    public final int getRop2Mode() {
        return this.rop2Mode;
    }

    public final void setRop2Mode(int value) {
        this.rop2Mode = value;
    }

    @Override
    public String toString() {
        // The mode is shown by its DrawMode name through EnumExtensions.
        return StringFormatter.format("{0}, Rop2Mode: {1}", new Object[]{super.toString(), EnumExtensions.<DrawMode>toString(DrawMode.class, this.getRop2Mode())});
    }

    protected final boolean isEqualTo(Rop2ModeSetting other) {
        // Compares the full int, while the hash uses only its low 16 bits. Modes differing only
        // above bit 15 therefore hash alike but are not equal.
        return super.fieldsEqual(other) && this.rop2Mode == other.rop2Mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((Rop2ModeSetting)obj);
    }

    @Override
    public int hashCode() {
        // Precedence makes this (base hash * 397) ^ (rop2Mode & 0xffff). Example: rop2Mode 0x10005
        // contributes 5.
        return super.hashCode() * 397 ^ this.rop2Mode & 0xffff;
    }
}
