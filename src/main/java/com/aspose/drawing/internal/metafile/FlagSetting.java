/*
 * Carries one numeric option on top of the base record fields, with equality and hashing covering
 * both.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

/// <summary>
/// Represents flag setting.
/// </summary>
public class FlagSetting extends BaseRecord {
    private long option;

    public FlagSetting(MetaRecord record) {
        super(record);
    }

    public final long getOption() {
        return this.option;
    }

    public final void setOption(long option) {
        this.option = option;
    }

    protected final boolean isEqualTo(FlagSetting other) {
        return super.fieldsEqual(other) && this.option == other.option;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null and true for the same reference, then requires ObjectUtils.typeOf
        // to match before isEqualTo compares fields.
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((FlagSetting)obj);
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so this is (base hash * 397) ^ the low 32 bits of
        // option.
        return super.hashCode() * 397 ^ ((int)this.option);
    }
}
