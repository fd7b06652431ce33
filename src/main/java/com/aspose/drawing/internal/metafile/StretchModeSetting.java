/*
 * Holds a stretch mode as an int, shown by its StretchMode name, and compared and hashed together
 * with the base fields.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.gdi.StretchMode;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/// <summary>
/// Represents stretch mode setting.
/// </summary>
public class StretchModeSetting extends BaseRecord {
    private int stretchMode;

    public StretchModeSetting(MetaRecord record) {
        super(record);
    }

    public final int getStretchMode() {
        return this.stretchMode;
    }

    public final void setStretchMode(int stretchMode) {
        // Any int is accepted. A value with no StretchMode constant still reaches toString, where
        // EnumExtensions decides how it prints.
        this.stretchMode = stretchMode;
    }

    @Override
    public String toString() {
        return StringFormatter.format("{0}, StretchMode: {1}", new Object[]{super.toString(), EnumExtensions.<StretchMode>toString(StretchMode.class, this.getStretchMode())});
    }

    protected final boolean isEqualTo(StretchModeSetting other) {
        // Equality needs the base fields to pass fieldsEqual and the int mode to match exactly.
        return super.fieldsEqual(other) && this.stretchMode == other.stretchMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((StretchModeSetting)obj);
    }

    @Override
    public int hashCode() {
        // The int mode goes in whole, without the 16-bit mask Rop2ModeSetting applies.
        return super.hashCode() * 397 ^ this.stretchMode;
    }
}
