/*
 * Attribute record carrying one long value, compared and hashed over the inherited fields plus
 * that value.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

/// <summary>
/// Represents attribute that holds a long value.
/// </summary>
public class LongSetting extends AttributeBase {
    private long value;

    public LongSetting(MetaRecord record) {
        super(record);
    }

    public final long getValue() {
        return this.value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    protected final boolean isEqualTo(LongSetting other) {
        // Equality needs the inherited fields to pass fieldsEqual and the long value to match
        // exactly.
        return super.fieldsEqual(other) && value == other.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((LongSetting)obj);
    }

    @Override
    public int hashCode() {
        // Example: value 0x100000003L casts to 3, so it hashes like value 3, though equals tells
        // the two apart.
        return super.hashCode() * 397 ^ ((int)value);
    }
}
