package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.UInt32Helper;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff4.TiffDataTypeId;
import com.aspose.drawing.internal.tiff4.TiffTag;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.system.Enum;

/**
 Represents the unsupported TIFF tag.
 <para>The value of this tag cannot be retrieved.</para>
 */
public final class UnknownTiffDataType extends TiffTagEntry {

    /**
     * The raw fields are kept so the tag can be described and copied without decoding its value.
     */
    private final long undefinedValue;
    private final TiffDataReader source;
    private final long count;
    private final int type;

    /**
     * Stores the reader, the raw type, the count and the undefined value v as given; the value
     * itself is never read.
     */
    public UnknownTiffDataType(TiffDataReader source, int type, int tagid, long count, long v) {
        super(tagid);
        this.source = source;
        this.count = count;
        this.type = type;
        this.undefinedValue = v;
    }
    //
    //  Public property
    //

    /**
     Gets the count of values.

     @return The count of values.
     */
    @Override
    public long getCount() {
        return this.count;
    }

    /**
     * Gets the undefined value.
     *
     * @return The undefined value.
     */
    public long getUndefinedValue() {
        return this.undefinedValue;
    }

    /**
     Gets the data source of the tag.

     @return The data source of the tag.
     */
    public TiffDataReader getSource() {
        return this.source;
    }
    //
    //  Public method
    //

    /**
     Gets a value indicating the item data type id.

     @return The TiffDataType type.
     */
    @Override
    public int getDataType() {
        // Only the low 16 bits of the type are reported, as an unsigned number.
        return type & 0xffff;
    }

    /**
     Not implemented.

     @return Never returns.
     */
    @Override
    public long getByteSize() {
        // Every size, value, read and write operation throws. Only the count, type, source,
        // undefined value and toString are usable.
        throw new NotImplementedException();
    }

    /**
     Not implemented; the value cannot be retrieved.

     @return Never returns.
     */
    @Override
    public Object getValue() {
        throw new NotImplementedException();
    }

    @Override
    public void setValue(Object value) {
        throw new NotImplementedException();
    }

    /**
     Not implemented.

     @param stream The stream to write to.
     @return Never returns.
     */
    @Override
    public long writeValueLength(StreamWriter2 stream) {
        throw new NotImplementedException();
    }

    /**
     String representation

     @return Returns string representation of this object.
     */
    @Override
    public String toString() {
        // Count and undefined value are formatted as unsigned 32-bit numbers, and the tag and type
        // names are looked up by id.
        return StringFormatter.concat(new String[]{"Tag: ", Enum.getName(TiffTag.class, getTagIdValue()), " Type: ",
                Enum.getName(TiffDataTypeId.class, getDataType()), " Count: ", UInt32Helper.format(count),
                " Undefined value: ", UInt32Helper.format(undefinedValue)});
    }

    /**
     Not implemented.

     @param reader The reader to consume.
     @param count The count of items to read.
     @param offset The offset to read at.
     */
    @Override
    protected void readValue(TiffDataReader reader, long offset, long count) {
        throw new NotImplementedException();
    }

    /**
     Not implemented.

     @param stream The stream to write to.
     @param offset The data offset of the tag.
     */
    @Override
    protected void writeData(StreamWriter2 stream, long offset) {
        throw new NotImplementedException();
    }

    /**
     Creates a new <see cref="TiffTag"/> of the same type.

     @return TiffTag instance
     */
    @Override
    protected TiffTagEntry newInstance() {
        // The new instance shares the same source reader rather than a copy of it.
        return new UnknownTiffDataType(source, type, this.getTagIdValue(), count, undefinedValue);
    }
}
