/*
 * Attribute record holding a key, an offset4 value, a count and an array of PaletteEntry values.
 * The count is stored apart from the array, and nothing here ties it to the array length. Equality
 * takes in every field, and the hash takes the array element by element.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.emf.PaletteEntry;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import java.util.Arrays;

/// <summary>
/// Represents multi-valued setting to palette array.
/// </summary>
public class MultiValueRecord extends AttributeBase {
    private long key;
    private long offset4;
    private long count;
    private PaletteEntry[] entries;

    public MultiValueRecord(MetaRecord record) {
        super(record);
    }

    public final long getKey() {
        return this.key;
    }

    public final void setKey(long key) {
        this.key = key;
    }

    public final long getOffset4() {
        return this.offset4;
    }

    public final void setOffset4(long offset4) {
        this.offset4 = offset4;
    }

    public final long getCount() {
        return this.count;
    }

    public final void setCount(long count) {
        this.count = count;
    }

    public final PaletteEntry[] getEntries() {
        return this.entries;
    }

    /**
     * Stores the caller's array itself. Later changes to its elements show through getEntries,
     * equals and hashCode.
     */
    public final void setEntries(PaletteEntry[] entries) {
        this.entries = entries;
    }

    protected final boolean isEqualTo(MultiValueRecord other) {
        // The && chain stops at the first mismatch, so the array comparison runs only when the
        // base fields and all three numbers already match.
        return super.fieldsEqual(other)
                && this.key == other.key
                && this.offset4 == other.offset4
                && this.count == other.count
                && GraphicsUtils.equalsObjects(this.entries, other.entries);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((MultiValueRecord)obj);
    }

    @Override
    public int hashCode() {
        // Four rounds of multiply-by-397 then XOR. The long fields lose their upper 32 bits in the
        // casts, and a null entries array contributes 0, so it hashes the same as one whose
        // Arrays.hashCode is 0.
        return (((super.hashCode() * 397
                ^ ((int)this.key)) * 397
                ^ ((int)this.offset4)) * 397
                ^ ((int)this.count)) * 397
                ^ (this.entries != null ? Arrays.hashCode(this.entries) : 0);
    }
}
