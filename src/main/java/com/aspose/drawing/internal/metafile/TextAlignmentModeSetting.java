/*
 * Holds a text alignment mode as a long, compared and hashed with the base fields. Unlike the
 * other mode records, its toString prints the raw number rather than an enum name.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/// <summary>
/// Represents text aligning mode setting.
/// </summary>
public class TextAlignmentModeSetting extends BaseRecord {
    private long textAlignmentMode;

    public TextAlignmentModeSetting(MetaRecord record) {
        super(record);
    }

    public final long getTextAlignmentMode() {
        return this.textAlignmentMode;
    }

    public final void setTextAlignmentMode(long textAlignmentMode) {
        this.textAlignmentMode = textAlignmentMode;
    }

    @Override
    public String toString() {
        // The mode is boxed as a Long, so the formatter receives the numeric value itself.
        return StringFormatter.format("{0}, TextAlignmentMode: {1}", new Object[]{super.toString(), Long.valueOf(this.getTextAlignmentMode())});
    }

    protected final boolean isEqualTo(TextAlignmentModeSetting other) {
        // Equality needs the base fields to pass fieldsEqual and the long mode to match exactly.
        return super.fieldsEqual(other) && this.textAlignmentMode == other.textAlignmentMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((TextAlignmentModeSetting)obj);
    }

    @Override
    public int hashCode() {
        // Evaluates as (base hash * 397) ^ the low 32 bits of the mode.
        return super.hashCode() * 397 ^ ((int)this.textAlignmentMode);
    }
}
