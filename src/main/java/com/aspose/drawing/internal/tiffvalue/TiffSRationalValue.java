package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.tiff.Rational;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 The Signed Rational array data.

 A Signed Rational is a two SLONGs: the first represents the numerator of a fraction; the second, the denominator.
 */
public final class TiffSRationalValue extends TiffValue {
    //
    //  Private field
    //
    private Rational[] values;

    /**
     The constructor

     @param tagId tag id
     */
    public TiffSRationalValue(int tagId) {
        super(tagId);
    }

    /**
     * Copies the array but not its elements, so both arrays refer to the same Rational objects. A
     * null source gives null.
     */
    private static Rational[] copyArray(Rational[] source) {
        Rational[] copy = null;
        if (source != null) {
            copy = new Rational[source.length];
            System.arraycopy(source, 0, copy, 0, source.length);
        }
        return copy;
    }

    public Rational[] getValues() {
        return values;
    }

    public void setValues(Rational[] value) {
        values = value;
    }

    /**
     Gets the bytes of the in memory tag data

     @return The in memory tag data.
     */
    @Override
    public com.aspose.drawing.internal.uri.SystemArray toDataBlock() {
        return com.aspose.drawing.internal.uri.SystemArray.setValueAt((Object) values);
    }

    //
    //  Methods
    //
    @Override
    public byte getElementSize() {
        // A rational is two 32-bit ints, so each takes 8 bytes (data type id 10). Even one value
        // is larger than the 4-byte inline slot.
        return 8;
    }

    /**
     Gets a value indicating the item data type id.

     @return The <see cref="DataType"/> type.
     */
    @Override
    public int getDataType() {
        return 10;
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
        if ((value == null) || TypeHelper.isOfType(value, Rational[].class)) {
            values = (Rational[]) TypeHelper.asType(value, Rational[].class);
            return;
        }
        throw new ArgumentException("Only TiffSRational array is supported.");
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

        // A null or empty array is written as one default Rational, so at least 8 bytes are always
        // written. The return is 8 bytes per element, e.g. 3 rationals give 24.
        Rational[] data = ((values == null) || (values.length == 0)) ? new Rational[]{new Rational()} : values;
        stream.writeIntPairs(data);
        return 8L * data.length;
    }

    /**
     Reads the value byte data on the given reader at the given offset and count of items.

     @param reader The reader to consume.
     @param count The count of items to read.
     @param offset The offset to read at.
     */
    @Override
    protected void readValue(TiffDataReader reader, long offset, long count) {
        // The entry is always read as an offset, because no rational fits inline.
        long newOffset = reader.readUIntAsLong(offset);
        // If the data would run past the end of the reader, values is left unchanged.
        if (newOffset + (count * getElementSize()) <= reader.getLength()) {
            values = reader.readSRationals(newOffset, count);
        }
    }

    /**
     Creates a new <see cref="TiffTag"/> of the same type.

     @return TiffTag instance
     */
    @Override
    protected TiffTagEntry newInstance() {
        return new TiffSRationalValue(getTagIdValue());
    }

    /**
     Copies the values of optional fields to tag.

     @param tag The tag to modify.
     */
    @Override
    protected void copyFieldsTo(TiffTagEntry tag) {
        ((TiffSRationalValue) tag).values = copyArray(values);
        // The new tag gets its own array but shares the Rational elements.
        super.copyFieldsTo(tag);
    }

    /**
     Writes single value to the given stream.

     @param stream The stream to write to.
     */
    @Override
    protected void writeContent(StreamWriter2 stream) {
        // Inline writing never applies to this type, so this always throws.
        throw new NotImplementedException("The tag value cannot fit 4 bytes.");
    }


}
