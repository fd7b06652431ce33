/*
 * Base for records that carry a stream position plus four 16-bit header values (flags, count,
 * record length, checksum), each a plain field with no checks between them. Subclasses read the
 * position through the protected getter and change it through moveTo.
 */
package com.aspose.drawing.internal.records3;

abstract public class AbstractRecord
        extends
        Record {
    protected AbstractRecord(Record record) {
        super(record);
    }


    /**
     * Stays 0 until moveTo or setPosition runs, because only those two methods assign it.
     */
    private long position;

    protected final long getPosition() {
        return this.position;
    }

    protected final void setPosition(long value) {
        this.position = value;
    }

    private short flags;

    public final short getFlags() {
        return this.flags;
    }

    public final void setFlags(short value) {
        this.flags = value;
    }

    private short count;

    public final short getCount() {
        return this.count;
    }

    public final void setCount(short value) {
        this.count = value;
    }

    private short recordLength;

    public final short getRecordLength() {
        return this.recordLength;
    }

    public final void setRecordLength(short value) {
        this.recordLength = value;
    }

    private short checksum;

    public final short getChecksum() {
        return this.checksum;
    }

    public final void setChecksum(short value) {
        this.checksum = value;
    }

    /// <summary>
    /// Sets the position to the record.
    /// </summary>
    /// <param name="position">The position to the record.</param>

    public void moveTo(long position) {
        // No range check is made, so negative positions are stored too.
        this.setPosition(position);
    }
}
