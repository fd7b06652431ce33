/*
 * Record type with no fields of its own, built from another MetaRecord.
 */
package com.aspose.drawing.internal.metafile;

public class NullRecord extends MetaRecord {
    public NullRecord(MetaRecord other) {
        super(other);
    }
}
