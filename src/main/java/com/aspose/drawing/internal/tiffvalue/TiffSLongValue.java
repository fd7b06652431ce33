package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 The Signed integer array data.
 */
public final class TiffSLongValue extends TiffValue {
    //
    //  Private field
    //
    private int[] values;

    /**
     The constructor

     @param tagId tag id
     */
    public TiffSLongValue(int tagId) {
        super(tagId);
    }

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] value) {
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

    //
    //  Methods
    //
    @Override
    public byte getElementSize() {
        // Each value takes 4 bytes (data type id 9), so exactly one value fills the 4-byte inline
        // slot.
        return 4;
    }

    /**
     Gets a value indicating the item data type id.

     @return The <see cref="DataType"/> type.
     */
    @Override
    public int getDataType() {
        return 9;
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
        // Null is accepted and clears the values.
        if ((value == null) || TypeHelper.isOfType(value, int[].class)) {
            values = (int[]) TypeHelper.asType(value, int[].class);
        } else {
            throw new ArgumentException("Only signed integer array is supported.");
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

        long valOffset = 0;
        long count = values.length;
        // A single value sits inline, so only counts above 1 are written out here. The byte length
        // is returned, e.g. 3 values give 12. Counts of 0 or 1 return 0.
        if (count > 1) {
            stream.writeInts(values);
            valOffset = count * getElementSize();
        }

        return valOffset;
    }

    /**
     Reads the value byte data on the given reader at the given offset and count of items.

     @param reader The reader to consume.
     @param count The count of items to read.
     @param offset The offset to read at.
     */
    @Override
    protected void readValue(TiffDataReader reader, long offset, long count) {
        // One value is read in place. For any other count, the 4 bytes at offset are read as an
        // unsigned pointer to the data.
        if (count == 1) {
            values = reader.readInts(offset, 1);
        } else {
            long newOffset = reader.readUIntAsLong(offset);
            // If the data would run past the end of the reader, values keeps its previous content.
            if (newOffset + (count * 4) <= reader.getLength()) {
                values = reader.readInts(newOffset, count);
            }
        }
    }

    /**
     Creates a new <see cref="TiffTag"/> of the same type.

     @return TiffTag instance
     */
    @Override
    protected TiffTagEntry newInstance() {
        return new TiffSLongValue(getTagIdValue());
    }

    /**
     Copies the values of optional fields to tag.

     @param tag The tag to modify.
     */
    @Override
    protected void copyFieldsTo(TiffTagEntry tag) {
        ((TiffSLongValue) tag).values = com.aspose.drawing.internal.arrays2.ArrayUtil.cloneInts(values);
        // The deep copy of values is made first, so the two tags never share an array.
        super.copyFieldsTo(tag);
    }

    /**
     Writes single value to the given stream.

     @param stream The stream to write to.
     */
    @Override
    protected void writeContent(StreamWriter2 stream) {
        stream.writeInts(values);
        // Pads the 4-byte inline slot; one value needs 4 - 4*1 = 0 padding bytes.
        stream.writeBytes(new byte[((int) (4 - 4 * com.aspose.drawing.internal.uri.SystemArray.setValueAt(values).getLongLength()))]);
    }
}
