/*
 * Reads data using BigTIFF widths on top of BigEndianReader, reporting 8-byte integer, short and
 * long sizes and 20-byte directory entries. The four constructors pass their sources straight to
 * the base reader. The two unsigned-integer reads delegate to readLong, and the unsigned-short
 * read delegates to readULong.
 */
package com.aspose.drawing.internal.bigtiff;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.tiff5.BigEndianReader;

public class ExtendedWidthCodec extends BigEndianReader {

    public ExtendedWidthCodec(byte[] source) {
        super(source);
    }

    public ExtendedWidthCodec(OffsetStream stream) {
        super(stream);
    }

    public ExtendedWidthCodec(byte[] source, int offset) {
        super(source, offset);
    }

    public ExtendedWidthCodec(byte[] source, int offset, int length) {
        super(source, offset, length);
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
    public long readUIntAsLong(long index) {
        return this.readLong(index);
    }

    @Override
    public long readUIntValue(long offset) {
        return this.readLong(offset);
    }

    /**
     * Unlike the two integer reads above, this read uses the base class's readULong rather than
     * readLong.
     */
    @Override
    public long readUShortAsLong(long index) {
        return super.readULong(index);
    }
}
