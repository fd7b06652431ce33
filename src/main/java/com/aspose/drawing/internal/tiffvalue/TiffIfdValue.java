/*
 * Holds a TIFF IFD tag value (field type 13): unsigned 32-bit offsets kept in a long array, 4
 * bytes each on disk. A single value fits the entry and is written inline by writeContent. More
 * values make TiffValue.getByteSize non-zero, so writeValueLength writes them to the data area and
 * the entry holds their offset. readValue decodes either layout.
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

public final class TiffIfdValue extends TiffValue {
    /**
     * Each unsigned 32-bit value is held in a long, so values above 2^31-1 stay positive.
     */
    private long[] longs;

    public TiffIfdValue(int tagId) {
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
        return 13;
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
        // longs must be non-null here. More than one value means more than 4 bytes, so 2 values
        // are written and return 8.
        long valueLength = this.longs.length;
        if (valueLength > 1L) {
            dataStream.writeLongs(this.longs);
            result = valueLength * 4L;
        }

        return result;
    }

    @Override
    protected void readValue(TiffDataReader imageReader, final long actualCount, final long elementSize) {
        long offset;
        // A count of 1 is read inline from the entry field; for any other count, the field holds
        // an offset.
        if (elementSize == 1L) {
            this.longs = imageReader.readUInts(actualCount, 1L);
        } else {
            // The mask keeps the offset as an unsigned 32-bit value before it is checked against
            // the stream length.
            offset = imageReader.readUIntAsLong(actualCount) & 0xffff_ffffL;
            if (offset + elementSize * 4 <= imageReader.getLength()) {
                this.longs = imageReader.readUInts(offset, elementSize);
            }
        }
    }

    @Override
    protected TiffTagEntry newInstance() {
        return new TiffIfdValue(this.getTagIdValue());
    }

    @Override
    protected void copyFieldsTo(final TiffTagEntry target) {
        ((TiffIfdValue) target).longs = ArrayUtil.cloneLongs(this.longs);
        super.copyFieldsTo(target);
    }

    @Override
    protected void writeContent(StreamWriter2 dataStream) {
        dataStream.writeLongs(this.longs);
        // Writes the single inline value, then pads to 4 bytes; one value needs no padding.
        dataStream.writeBytes(new byte[4 - this.longs.length * 4]);
    }
}
