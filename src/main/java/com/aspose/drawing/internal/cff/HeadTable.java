/*
 * Describes the head table by its name and a map from field name to numeric type code, leaving the
 * encoding to FontTable. Both constructors build that map, and the dictionary constructor assigns
 * data afterwards, so the supplied values become the fields while fieldTypes stays as built here.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.collections.Generic.Dictionary;

public class HeadTable extends FontTable {
    public HeadTable(long offset, long size, long checkSum) {
        super("head", offset, size, checkSum);
        initFields();
    }

    public HeadTable(Dictionary<String, Object> data) {
        super("head");
        initFields();
        this.fields = data;
    }

    /**
     * Entries follow the head table's field order. indexToLocFormat is set by
     * GlyfTable.calculateSize and read by LocaTable to pick its offset width.
     */
    protected final void initFields() {
        this.fieldTypes = new Dictionary<>();
        this.fieldTypes.addItem("version", 6);
        this.fieldTypes.addItem("fontRevision", 6);
        this.fieldTypes.addItem("checkSumAdjustment", 5);
        this.fieldTypes.addItem("magickNumber", 5);
        this.fieldTypes.addItem("flags", 3);
        this.fieldTypes.addItem("unitsPerEm", 3);
        this.fieldTypes.addItem("created", 9);
        this.fieldTypes.addItem("modified", 9);
        this.fieldTypes.addItem("xMin", 2);
        this.fieldTypes.addItem("yMin", 2);
        this.fieldTypes.addItem("xMax", 2);
        this.fieldTypes.addItem("yMax", 2);
        this.fieldTypes.addItem("macStyle", 3);
        this.fieldTypes.addItem("lowestRecPPEM", 3);
        this.fieldTypes.addItem("fontDirectionHint", 2);
        this.fieldTypes.addItem("indexToLocFormat", 2);
        this.fieldTypes.addItem("glyphDataFormat", 2);
    }
}
