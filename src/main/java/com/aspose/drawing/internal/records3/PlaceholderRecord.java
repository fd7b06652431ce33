/*
 * Carries no fields of its own, only the copied offset, length and end offset.
 */
package com.aspose.drawing.internal.records3;

public class PlaceholderRecord extends Record {
    public PlaceholderRecord(Record r) {
        super(r);
    }
}
