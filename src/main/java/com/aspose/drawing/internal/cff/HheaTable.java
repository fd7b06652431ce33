/*
 * Describes the hhea table through the same field-name-to-type-code map as the other fixed-layout
 * tables, with FontTable doing the encoding.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.collections.Generic.Dictionary;

public class HheaTable extends FontTable {
    // Horizontal header table
    public HheaTable(long offset, long size, long checkSum) {
        super("hhea", offset, size, checkSum);
        initFields();
    }

    public HheaTable(Dictionary<String, Object> data) {
        super("hhea");
        initFields();
        this.fields = data;
    }

    /**
     * numOfLongHorMetrics is read by HmtxTable to size its long-metric block and is overwritten by
     * HmtxTable.calculateSize before writing. The reserved entries keep their slots so later
     * fields stay aligned.
     */
    protected final void initFields() {
        this.fieldTypes = new Dictionary<>();
        this.fieldTypes.addItem("version", 6);
        this.fieldTypes.addItem("ascent", 2);
        this.fieldTypes.addItem("descent", 2);
        this.fieldTypes.addItem("lineGap", 2);
        this.fieldTypes.addItem("advanceWidthMax", 3);
        this.fieldTypes.addItem("minLeftSideBearing", 2);
        this.fieldTypes.addItem("minRightSideBearing", 2);
        this.fieldTypes.addItem("xMaxExtent", 2);
        this.fieldTypes.addItem("caretSlopeRise", 2);
        this.fieldTypes.addItem("caretSlopeRun", 2);
        this.fieldTypes.addItem("caretOffset", 2);
        this.fieldTypes.addItem("reserved0", 2);
        this.fieldTypes.addItem("reserved1", 2);
        this.fieldTypes.addItem("reserved2", 2);
        this.fieldTypes.addItem("reserved3", 2);
        this.fieldTypes.addItem("metricDataFormat", 2);
        this.fieldTypes.addItem("numOfLongHorMetrics", 3);
    }
}
