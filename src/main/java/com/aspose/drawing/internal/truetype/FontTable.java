/*
 * Base for a font table that keeps its raw bytes together with a TableRecord tagged with the table
 * name and the byte length. Subclasses patch individual fields through the protected helpers. Each
 * helper moves one shared BigEndianWriter, built on that array, to the given position before it
 * writes.
 */
package com.aspose.drawing.internal.truetype;

public class FontTable {
    public TableRecord record = new TableRecord();
    public static final int tableLength = 4;
    public byte[] data;
    private final BigEndianWriter writer;

    public FontTable(String tableName, byte[] data) {
        record.tag = tableName;
        // The mask widens the array length into the unsigned long field. An array length is never
        // negative, so the value itself does not change.
        record.length = data.length & 0xFFFFFFFFL;
        this.data = data;

        writer = new BigEndianWriter(data);
    }

    protected final void writeInt(int position, int data) {
        writer.setPosition(position);
        writer.writeInt(data);
    }

    protected final void writeLong(int position, long data) {
        writer.setPosition(position);
        writer.writeUInt32(data);
    }

    protected final void writeShort(int position, short data) {
        writer.setPosition(position);
        writer.writeInt16(data);
    }

    protected final void writeUInt(int position, int data) {
        writer.setPosition(position);
        writer.writeUInt16(data);
    }

    protected final void writeByte(int position, byte data) {
        writer.setPosition(position);
        writer.writeByte(data);
    }
}
