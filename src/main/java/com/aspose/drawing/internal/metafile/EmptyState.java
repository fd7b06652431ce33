package com.aspose.drawing.internal.metafile;

/// <summary>
/// Represents state of metafile without data.
/// </summary>
public class EmptyState extends AbstractRecord {
    /**
     * Adds no fields; it carries only what the source record holds.
     */
    public EmptyState(MetaRecord record) {
        super(record);
    }
}
