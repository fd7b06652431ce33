/*
 * Abstract base record that forwards both construction paths to EmfPlusRecord unchanged.
 */
package com.aspose.drawing.internal.emf2;

/// <summary>
/// Base metafile record.
/// </summary>
public abstract class RecordBase extends EmfPlusRecord {
    public RecordBase() {
        super();
    }

    protected RecordBase(EmfPlusRecord record) {
        super(record);
    }
}
