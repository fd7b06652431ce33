/*
 * Holds one table record: its ASCII tag, file offset and length, plus the bytes that
 * FontFileReader.readFonts copies in before calling load. load does nothing here and is overridden
 * by NameTable to parse the names.
 */
package com.aspose.drawing.internal.fontfiles;

import com.aspose.drawing.internal.encoding3.ByteEncoder;

public class TableEntry {

    private final String tag;
    private final long offset;
    private final long length;
    private byte[] data;

    public TableEntry(byte[] tag, long offset, long length) {
        this.tag = ByteEncoder.getAscii().getString(tag);
        this.offset = offset;
        this.length = length;
    }

    public String getTag() {
        return tag;
    }

    public long getOffset() {
        return offset;
    }

    public long getLength() {
        return length;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void load() {
    }
}
