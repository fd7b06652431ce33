/*
 * Holds a TIFF LONG tag value (field type 4): unsigned 32-bit numbers kept in a long array, 4
 * bytes each on disk. Writing follows TiffValue's fixed 4-byte limit: one value goes inline
 * through writeContent, and more go to the data area through writeValueLength. Reading instead
 * compares the total size with the reader's offset size to choose between inline and offset.
 */
package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.uri.SystemArray;

public final class TiffLongValue extends TiffValue {
    private long[] longs;

    public TiffLongValue(int tagId) {
        super(tagId);
    }

    public final long[] getLongs() {
        return this.longs;
    }

    public final void setLongs(long[] value) {
        this.longs = value;
    }

    @Override
    public SystemArray toDataBlock() {
        return SystemArray.setValueAt(this.longs);
    }

    @Override
    public byte getElementSize() {
        return 4;
    }

    @Override
    public int getDataType() {
        return 4;
    }

    @Override
    public Object getValue() {
        return this.longs;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeHelper.isOfType(value, long[].class)) {
            throw new ArgumentException("Only uint array is supported.");
        }

        this.longs = TypeHelper.castTo(value, long[].class);
    }

    @Override
    public final long writeValueLength(StreamWriter2 dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        long result = 0L;
        // longs must be non-null here. Two or more values exceed 4 bytes and are written out, so 5
        // values return 20.
        long valueLength = this.longs.length;
        if (valueLength > 1L) {
            dataStream.writeLongs(this.longs);
            result = valueLength * 4L;
        }

        return result;
    }

    @Override
    protected void readValue(final TiffDataReader imageReader, final long actualCount, final long elementSize) {
        // actualSize combines the count with the 4-byte element size and is compared with the
        // reader's offset size.
        long actualSize = multiply(elementSize, getElementSize());
        if (actualSize <= imageReader.getOffsetSize()) {
            // In this branch only one value is read, taken from the entry field at actualCount.
            this.longs = imageReader.readUInts(actualCount, 1L);
        } else {
            long pos = imageReader.readUIntAsLong(actualCount);
            // The offset is followed only when count times 4 bytes fits inside the stream;
            // otherwise longs keeps its prior value.
            if (pos + actualSize <= imageReader.getLength()) {
                this.longs = imageReader.readUInts(pos, elementSize);
            }
        }
    }

    @Override
    protected TiffTagEntry newInstance() {
        return new TiffLongValue(this.getTagIdValue());
    }

    @Override
    protected void copyFieldsTo(final TiffTagEntry target) {
        ((TiffLongValue) target).longs = ArrayUtil.cloneLongs(this.longs);
        super.copyFieldsTo(target);
    }

    @Override
    protected void writeContent(StreamWriter2 dataStream) {
        dataStream.writeLongs(this.longs);
        // Pads to the 4-byte field; one value needs no padding.
        dataStream.writeBytes(new byte[4 - this.longs.length * 4]);
    }
}
