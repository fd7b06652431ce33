/*
 * Extends the version 1 field list with x-height, cap height, default and break characters and max
 * context; the constructors chain through both parents, so these are added after the base and
 * code-page entries.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.collections.Generic.Dictionary;

public class Os2Version2Table extends Os2Version1Table {
    public Os2Version2Table(long offset, long length, long checksum) {
        super(offset, length, checksum);
        initVersion2FieldTypes();
    }

    public Os2Version2Table(Dictionary<String, Object> fields) {
        super(fields);
        initVersion2FieldTypes();
    }

    protected final void initVersion2FieldTypes() {
        fieldTypes.addItem("sxHeight", 2);
        fieldTypes.addItem("sCapHeight", 2);
        fieldTypes.addItem("usDefaultChar", 3);
        fieldTypes.addItem("usBreakChar", 3);
        fieldTypes.addItem("usMaxContext", 3);
    }
}
