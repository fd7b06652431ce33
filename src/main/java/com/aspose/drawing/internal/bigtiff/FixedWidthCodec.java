/*
 * Reads data with the same BigTIFF widths as ExtendedWidthCodec, 8-byte integer, short and long
 * sizes and 20-byte directory entries, but builds on TiffDataReader. The constructors hand their
 * sources to that base. All three unsigned reads delegate to readUInt at the given index or
 * offset, including the one named for shorts.
 */
package com.aspose.drawing.internal.bigtiff;

import com.aspose.drawing.internal.imaging2.OffsetStream;

public class FixedWidthCodec extends com.aspose.drawing.internal.tiff5.TiffDataReader {

    public FixedWidthCodec(byte[] source) {
        super(source);
    }

    public FixedWidthCodec(OffsetStream stream) {
        super(stream);
    }

    public FixedWidthCodec(byte[] source, int offset) {
        super(source, offset);
    }

    public FixedWidthCodec(byte[] source, int offset, int length) {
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
        return this.readUInt(index);
    }

    @Override
    public long readUIntValue(long offset) {
        return this.readUInt(offset);
    }

    /**
     * The short read makes the same readUInt call as the two integer reads above, so it gets no
     * narrower treatment.
     */
    @Override
    public long readUShortAsLong(long index) {
        return this.readUInt(index);
    }
}
