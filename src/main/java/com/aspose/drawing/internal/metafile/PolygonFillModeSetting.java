/*
 * Holds a polygon fill mode value, shown by its FillMode2 name after the base description, with
 * equality and hashing over the base fields plus the mode.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.gdi.FillMode2;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/// <summary>
/// Represents polygon fill mode setting.
/// </summary>
public class PolygonFillModeSetting extends BaseRecord {
    private long fillMode;

    public PolygonFillModeSetting(MetaRecord record) {
        super(record);
    }

    public final long getFillMode() {
        return this.fillMode;
    }

    public final void setFillMode(long fillMode) {
        this.fillMode = fillMode;
    }

    @Override
    public String toString() {
        // EnumExtensions maps the long value to a FillMode2 name rather than printing it as a
        // number.
        return StringFormatter.format("{0}, PolygonFillMode: {1}", new Object[]{super.toString(), EnumExtensions.<FillMode2>toString(FillMode2.class, this.getFillMode())});
    }

    protected final boolean isEqualTo(PolygonFillModeSetting other) {
        // Base fields must pass fieldsEqual and the fill mode must be identical.
        return super.fieldsEqual(other) && this.fillMode == other.fillMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((PolygonFillModeSetting)obj);
    }

    @Override
    public int hashCode() {
        // Evaluates as (base hash * 397) ^ (int) fillMode, with the cast dropping bits above 31.
        return super.hashCode() * 397 ^ ((int)this.fillMode);
    }
}
