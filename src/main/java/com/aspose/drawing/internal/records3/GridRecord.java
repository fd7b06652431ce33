package com.aspose.drawing.internal.records3;

/**
 * Columns and rows are signed shorts with no range check, so zero or negative counts are stored as
 * given.
 */
public class GridRecord extends Record {
    private short columns;
    private short rows;

    public GridRecord(Record r) {
        super(r);
    }

    public final short getColumns() {
        return this.columns;
    }

    public final void setColumns(short value) {
        this.columns = value;
    }

    public final short getRows() {
        return this.rows;
    }

    public final void setRows(short value) {
        this.rows = value;
    }
}
