/*
 * Holds a map mode value and prints it by its MapMode name. It extends MetaRecord directly rather
 * than BaseRecord. Equality and hashing use the inherited fields plus the mode.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.gdi.MapMode;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/// <summary>
/// Represents map mode setting.
/// </summary>
public class MapModeSetting extends MetaRecord {
    private long mapMode;

    /**
     * Passes the source record to the MetaRecord constructor. The mode starts at 0 until
     * setMapMode runs.
     */
    public MapModeSetting(MetaRecord record) {
        super(record);
    }

    public final long getMapMode() {
        return this.mapMode;
    }

    public final void setMapMode(long mapMode) {
        this.mapMode = mapMode;
    }

    @Override
    public String toString() {
        return StringFormatter.format("{0}, MapMode: {1}", new Object[]{super.toString(), EnumExtensions.<MapMode>toString(MapMode.class, this.getMapMode())});
    }

    protected final boolean isEqualTo(MapModeSetting other) {
        return super.fieldsEqual(other) && this.mapMode == other.mapMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((MapModeSetting)obj);
    }

    @Override
    public int hashCode() {
        // Evaluates as (base hash * 397) ^ the low 32 bits of mapMode.
        return super.hashCode() * 397 ^ ((int)this.mapMode);
    }
}
