/*
 * Holds a float miter limit for a record. It prints the limit as a number after the base
 * description and compares and hashes it alongside the base fields.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/// <summary>
/// Represents miter limit setting record.
/// </summary>
public class MiterLimitSetting extends BaseRecord {
    private float miterLimit;

    public MiterLimitSetting(MetaRecord record) {
        super(record);
    }

    public final float getMiterLimit() {
        return this.miterLimit;
    }

    public final void setMiterLimit(float miterLimit) {
        this.miterLimit = miterLimit;
    }

    @Override
    public String toString() {
        return StringFormatter.format("{0}, MiterLimit: {1}", new Object[]{super.toString(), Float.valueOf(this.getMiterLimit())});
    }

    protected final boolean isEqualTo(MiterLimitSetting other) {
        // Uses float ==, so a NaN limit never matches, not even itself, while 0.0f and -0.0f
        // match.
        return super.fieldsEqual(other) && this.miterLimit == other.miterLimit;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((MiterLimitSetting)obj);
    }

    @Override
    public int hashCode() {
        // The float goes through TypeHelper.hashFloat before it is XORed with the base hash times
        // 397.
        return super.hashCode() * 397 ^ TypeHelper.hashFloat(this.miterLimit);
    }
}
