/*
 * Adds the two code-page range fields to the base OS/2 field list; each constructor runs the base
 * one first, so the map exists before these entries are added.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.collections.Generic.Dictionary;

public class Os2Version1Table extends Os2Table {
    public Os2Version1Table(long offset, long length, long checksum) {
        super(offset, length, checksum);
        initCodePageFieldTypes();
    }

    public Os2Version1Table(Dictionary<String, Object> fields) {
        super(fields);
        initCodePageFieldTypes();
    }

    protected final void initCodePageFieldTypes() {
        fieldTypes.addItem("ulCodePageRange1", 5);
        fieldTypes.addItem("ulCodePageRange2", 5);
    }
}
