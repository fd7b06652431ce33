/*
 * Holds a layout mode value for a record, shown by its LayoutDirection name in toString, with
 * equality and hashing over the base fields plus that value.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.gdi.LayoutDirection;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/// <summary>
/// Represents layout mode attribute.
/// </summary>
public class LayoutModeSetting extends BaseRecord {
    private long layoutMode;

    public LayoutModeSetting(MetaRecord record) {
        super(record);
    }

    public final long getLayoutMode() {
        return this.layoutMode;
    }

    public final void setLayoutMode(long layoutMode) {
        this.layoutMode = layoutMode;
    }

    @Override
    public String toString() {
        // Reads the mode through the getter and lets EnumExtensions map it to a LayoutDirection
        // name after the base description.
        return StringFormatter.format("{0}, LayoutMode: {1}", new Object[]{super.toString(), EnumExtensions.<LayoutDirection>toString(LayoutDirection.class, this.getLayoutMode())});
    }

    protected final boolean isEqualTo(LayoutModeSetting other) {
        return super.fieldsEqual(other) && this.layoutMode == other.layoutMode;
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false and the same reference gives true. Differing ObjectUtils.typeOf results
        // give false before any field is compared.
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((LayoutModeSetting)obj);
    }

    @Override
    public int hashCode() {
        // Evaluates as (base hash * 397) ^ (int) layoutMode, and the cast keeps only the low 32
        // bits.
        return super.hashCode() * 397 ^ ((int)this.layoutMode);
    }
}
