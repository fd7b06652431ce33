package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff5.TiffTypeSizeWrapper;

/**
 * Holds 64-bit values of 8 bytes each, reported as data type id 17.
 */
public class TiffSLong8Value extends TiffValue {
    //
    //  Private field
    //
    private long[] values;

    /**
     The constructor

     @param tagId tag id
     */
    public TiffSLong8Value(int tagId) {
        super(tagId);
    }

    public final long[] getValues() {
        return values;
    }

    public void setValues(long[] value) {
        values = value;
    }

    /**
     Gets the bytes of the in memory tag data

     @return The in memory tag data.
     */
    @Override
    public com.aspose.drawing.internal.uri.SystemArray toDataBlock() {
        return com.aspose.drawing.internal.uri.SystemArray.setValueAt(values);
    }

    /**
     Gets a value indicating the item data type id.

     @return The <see cref="DataType"/> type.
     */
    @Override
    public int getDataType() {
        return 17;
    }

    //
    //  Methods
    //
    @Override
    public byte getElementSize() {
        return 8;
    }

    /**
     The value

     @return The value.
     */
    @Override
    public Object getValue() {
        return values;
    }

    @Override
    public void setValue(Object value) {
        // Only a long[] is accepted; null fails the instanceof test and also throws.
        if (value instanceof long[]) {
            values = (long[]) value;
        } else {
            throw new ArgumentException("Expected value of long[] type.");
        }
    }

    /**
     Writes tag value to the given stream and returns the byte length of the written data.

     @param stream The stream to write to.
     @return The number of bytes written.
     */
    @Override
    public long writeValueLength(StreamWriter2 stream) {
        if (stream == null) {
            throw new ArgumentNullException("dataStream");
        }

        TiffTypeSizeWrapper sizeCaculator = new TiffTypeSizeWrapper((stream));
        byte availableSize = sizeCaculator.getLongSize();
        long byteSize = getByteSize();
        long[] data = getValues();
        // The mask reads the slot size as unsigned. Data is written here only when it is larger
        // than the inline slot, and the byte count is returned. Otherwise 0 is returned and
        // writeValue emits the data inline.
        if (byteSize > (availableSize & 0xFF)) {
            stream.writeInt64s(data);
            return getByteSize();
        }

        return 0;
    }

    /**
     Creates a new <see cref="TiffTag"/> of the same type.

     @return TiffTag instance
     */
    @Override
    protected TiffTagEntry newInstance() {
        return new TiffSLong8Value(getTagId());
    }

    @Override
    protected void readValue(TiffDataReader reader, long offset, long count) {
        // The byte length of the data, e.g. count 3 gives 24 bytes.
        long valueSize = multiplyTotal(count, getElementSize());
        // Data that fits the inline slot is read from the entry itself. Otherwise the entry holds
        // an unsigned offset to the data.
        if (valueSize <= (new TiffTypeSizeWrapper(reader).getLongSize() & 0xFF)) {
            values = reader.readLongs(offset, count);
        } else {
            long newOffset = reader.readUIntAsLong(offset);
            // A range running past the end of the reader is skipped, leaving values as it was.
            if (newOffset + valueSize <= reader.getLength()) {
                values = reader.readLongs(newOffset, count);
            }
        }
    }

    /**
     Writes single value to the given stream.

     @param stream The stream to write to.
     */
    @Override
    protected void writeContent(StreamWriter2 stream) {
        // Only data that fits the inline slot is written here; larger data goes through
        // writeValueLength.
        if (getByteSize() <= (new TiffTypeSizeWrapper(stream).getLongSize() & 0xFF)) {
            stream.writeInt64s(values);
        }
    }

    /**
     Copies the values of optional fields to tag.

     @param tag The tag to modify.
     */
    @Override
    protected void copyFieldsTo(TiffTagEntry tag) {
        // The target receives a clone, so changing either array later leaves the other tag
        // unaffected.
        tag.setValue((Object) values.clone());
    }
}
