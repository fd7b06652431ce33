/*
 * Starts a record at zero length with initOffset applied, or from another record.
 */
package com.aspose.drawing.internal.records3;

public class InitRecord
        extends
        Record {
    public InitRecord() {
        super();
        this.setLength(0);
        this.initOffset();
    }

    public InitRecord(Record other) {
        super(other);
    }
}
