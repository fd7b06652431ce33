/*
 * A record with no payload, only the position fields copied from its source.
 */
package com.aspose.drawing.internal.records3;

public class EmptyRecord extends Record {
    public EmptyRecord(Record r) {
        super(r);
    }
}
