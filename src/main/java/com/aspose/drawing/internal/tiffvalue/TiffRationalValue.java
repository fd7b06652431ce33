/*
 * Holds a TIFF RATIONAL tag value (field type 5) as Rational64 items, written by writeLongPairs at
 * 8 bytes each. Under TiffValue's 4-byte limit, any non-empty array has a non-zero byte size, so
 * writeData stores an offset and writeValueLength writes the items to the data area. readValue and
 * writeContent instead compare against the reader's or writer's offset size, and read or write
 * inline when the total fits.
 */
package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.uri.SystemArray;

public final class TiffRationalValue extends TiffValue {
    private Rational64[] rationals;

    public TiffRationalValue(int tagId) {
        super(tagId);
    }

    public final Rational64[] getRationals() {
        return this.rationals;
    }

    public final void setRationals(Rational64[] value) {
        this.rationals = value;
    }

    /**
     * Builds a new array holding the same Rational64 references, and null stays null. Only the
     * array is new; the element objects are shared with the source.
     */
    private static Rational64[] copyRationals(Rational64[] source) {
        Rational64[] result = null;
        if (source != null) {
            result = new Rational64[source.length];
            System.arraycopy(source, 0, result, 0, source.length);
        }
        return result;
    }

    @Override
    public SystemArray toDataBlock() {
        return SystemArray.setValueAt((Object) this.rationals);
    }

    @Override
    public byte getElementSize() {
        return 8;
    }

    @Override
    public int getDataType() {
        return 5;
    }

    @Override
    public Object getValue() {
        return this.rationals;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeHelper.isOfType(value, Rational64[].class)) {
            throw new ArgumentException("Only TiffRational array is supported.");
        }
        this.rationals = TypeHelper.castTo(value, Rational64[].class);
    }

    @Override
    public final long writeValueLength(StreamWriter2 dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        Rational64[] values = this.rationals;
        // A null or empty array is written as one default Rational64, so at least 8 bytes are
        // always written and returned; 2 rationals return 16.
        if (this.rationals == null || this.rationals.length == 0) {
            values = new Rational64[]{new Rational64()};
        }

        dataStream.writeLongPairs(values);
        return values.length * 8L;
    }

    @Override
    protected void readValue(final TiffDataReader imageReader, final long actualCount, final long elementSize) {
        long actualSize = multiply(elementSize, getElementSize());
        // When the total size fits within the reader's offset size, the rationals are read from
        // the entry field itself.
        if (actualSize <= imageReader.getOffsetSize()) {
            this.rationals = imageReader.readRationals(actualCount, elementSize);
        } else {
            long pos = imageReader.readUIntAsLong(actualCount);
            // The offset is followed only when the whole run lies inside the stream; otherwise
            // rationals keeps its prior value.
            if (pos + actualSize <= imageReader.getLength()) {
                this.rationals = imageReader.readRationals(pos, elementSize);
            }
        }
    }

    @Override
    protected TiffTagEntry newInstance() {
        return new TiffRationalValue(this.getTagIdValue());
    }

    @Override
    protected void copyFieldsTo(final TiffTagEntry target) {
        ((TiffRationalValue) target).rationals = TiffRationalValue.copyRationals(this.rationals);
        super.copyFieldsTo(target);
    }

    @Override
    protected void writeContent(StreamWriter2 dataStream) {
        Rational64[] values = this.rationals;
        // Writes inline only when getByteSize is within the writer's offset size. An empty or null
        // array is written as one default Rational64.
        if (this.getByteSize() <= dataStream.getOffsetSize()) {
            dataStream.writeLongPairs((values == null || values.length == 0) ? new Rational64[]{new Rational64()} : values);
        }
    }
}
