/*
 * Describes the maxp table as a field-name-to-type-code map for FontTable to encode;
 * HmtxTable.readFields uses numGlyphs to count bearing-only entries.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.collections.Generic.Dictionary;

public class MaxpTable extends FontTable {
    public MaxpTable(long offset, long size, long checkSum) {
        super("maxp", offset, size, checkSum);
        initFields();
    }

    public MaxpTable(Dictionary<String, Object> data) {
        super("maxp");
        initFields();
        this.fields = data;
    }

    /**
     * Entries follow the maxp field order. All fields except version and maxComponentDepth use
     * type code 3.
     */
    protected final void initFields() {
        this.fieldTypes = new Dictionary<>();
        this.fieldTypes.addItem("version", 6);
        this.fieldTypes.addItem("numGlyphs", 3);
        this.fieldTypes.addItem("maxPoints", 3);
        this.fieldTypes.addItem("maxContours", 3);
        this.fieldTypes.addItem("maxCompositePoints", 3);
        this.fieldTypes.addItem("maxCompositeContours", 3);
        this.fieldTypes.addItem("maxZones", 3);
        this.fieldTypes.addItem("maxTwilightPoints", 3);
        this.fieldTypes.addItem("maxStorage", 3);
        this.fieldTypes.addItem("maxFunctionDefs", 3);
        this.fieldTypes.addItem("maxInstructionDefs", 3);
        this.fieldTypes.addItem("maxStackElements", 3);
        this.fieldTypes.addItem("maxSizeOfInstructions", 3);
        this.fieldTypes.addItem("maxComponentElements", 3);
        this.fieldTypes.addItem("maxComponentDepth", 2);
    }
}
