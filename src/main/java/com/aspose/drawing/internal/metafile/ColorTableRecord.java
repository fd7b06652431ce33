/*
 * Carries a LongPair color table next to the data of its parent BaseRecord. The table joins
 * equality and hashing, and no toString override is present.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.LongPair;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class ColorTableRecord extends BaseRecord {
    public ColorTableRecord(MetaRecord other) {
        super(other);
    }

    /**
     * Actual color table data
     */
    private LongPair colorTable;

    /**
     * Actual color table data
     */
    public final LongPair getColorTable() {
        return this.colorTable;
    }

    /**
     * Actual color table data
     */
    public final void setColorTable(LongPair value) {
        this.colorTable = value;
    }

    protected final boolean fieldsEqual(ColorTableRecord other) {
        // super.fieldsEqual(other) widens other to the parent type, so the parent's comparison
        // runs before the table is checked.
        return super.fieldsEqual(other) && ObjectUtils.areEqual(colorTable, other.colorTable);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((ColorTableRecord) obj);
    }

    @Override
    public int hashCode() {
        // A null table adds 0, leaving the hash at super.hashCode() * 397.
        return (super.hashCode() * 397) ^ (colorTable != null ? colorTable.hashCode() : 0);
    }
}
