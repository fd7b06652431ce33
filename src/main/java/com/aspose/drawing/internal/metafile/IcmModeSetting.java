/*
 * Holds an ICM mode value for a record, printed by its ColorManagementMode name, with equality and
 * hashing over the base fields plus that value. It can be built from an existing MetaRecord or
 * built empty with its record type preset.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.gdi.ColorManagementMode;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/// <summary>
/// Represents ICM mode setting.
/// </summary>
public class IcmModeSetting extends BaseRecord {
    private long icmMode;

    public IcmModeSetting(MetaRecord record) {
        super(record);
    }

    /**
     * Builds the record without a source MetaRecord and fixes its type to 98. The mode stays 0
     * until setIcmMode is called.
     */
    public IcmModeSetting() {
        setType(98L);
    }

    public final long getIcmMode() {
        return this.icmMode;
    }

    public final void setIcmMode(long icmMode) {
        this.icmMode = icmMode;
    }

    @Override
    public String toString() {
        // EnumExtensions turns the long mode into its ColorManagementMode name, which follows the
        // base description.
        return StringFormatter.format("{0}, IcmMode: {1}", new Object[]{super.toString(), EnumExtensions.<ColorManagementMode>toString(ColorManagementMode.class, this.icmMode)});
    }

    protected final boolean isEqualTo(IcmModeSetting other) {
        return super.fieldsEqual(other) && this.icmMode == other.icmMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((IcmModeSetting)obj);
    }

    @Override
    public int hashCode() {
        // Evaluates as (base hash * 397) ^ (int) icmMode, because * binds tighter than ^. The cast
        // drops bits above 31.
        return super.hashCode() * 397 ^ ((int)this.icmMode);
    }
}
