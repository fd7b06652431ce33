/*
 * Configures BigEndianWriter for the BigTIFF layout, where integer, short and long sizes are all 8
 * bytes and a directory entry is 20 bytes. The header override writes the BigTIFF header. The
 * three unsigned write methods are widened, so each value passes through writeInt64Single, even
 * those named for 16 or 32 bits.
 */
package com.aspose.drawing.internal.bigtiff;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.tiff5.BigEndianWriter;

public class ExtendedTrailerWriter extends BigEndianWriter {

    public ExtendedTrailerWriter(OffsetStream stream) {
        super(stream);
    }

    @Override
    protected byte getIntSize() {
        return 8;
    }

    @Override
    public byte getShortSize() {
        return 8;
    }

    @Override
    public byte getLongSize() {
        return 8;
    }

    @Override
    public byte getDirectoryEntrySize() {
        return 20;
    }

    @Override
    protected void writeRecordHeader() {
        this.writeInt16(getByteOrder() & 0xFFFF);
        this.writeShort((short) 43);
        this.writeInt16(getIntSize() & 0xFF);
        this.writeInt16(0);
        // The overridden writeUInt32 writes this offset field as a 64-bit value. Adding
        // getIntSize, which is 8, to the position before the field makes the first directory
        // offset point just past it.
        this.writeUInt32(this.getPosition() + (getIntSize() & 0xFFL));
    }

    @Override
    public void writeUInt32(long value) {
        super.writeInt64Single(value);
    }

    @Override
    public void writeUInt32Alt(long value) {
        super.writeInt64Single(value);
    }

    @Override
    public void writeUInt16(long value) {
        super.writeInt64Single(value);
    }
}
