/*
 * Adds nothing to Record; it only passes the given record to Record's constructor.
 */
package com.aspose.drawing.internal.records3;

public class RecordWrapper extends Record {
    public RecordWrapper(Record other) {
        super(other);
    }

}
