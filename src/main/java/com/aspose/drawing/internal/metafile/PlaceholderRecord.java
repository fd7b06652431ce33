package com.aspose.drawing.internal.metafile;

/**
 * Adds no fields, so equality and hashing come unchanged from MetaRecord.
 */
public class PlaceholderRecord extends MetaRecord {
    public PlaceholderRecord(MetaRecord other) {
        super(other);
    }
}
