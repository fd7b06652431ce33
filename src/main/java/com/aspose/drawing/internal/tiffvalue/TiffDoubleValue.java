/*
 * Holds a TIFF DOUBLE tag value (field type 12) at 8 bytes per item. Any non-empty array is at
 * least 8 bytes, so TiffValue.getByteSize never treats it as fitting the 4-byte entry field.
 * writeData therefore writes an offset, and writeValueLength writes the doubles into the data
 * area. readValue always follows the offset held in the entry.
 */
package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.uri.SystemArray;

public final class TiffDoubleValue extends TiffValue {
    private double[] doubles;

    public TiffDoubleValue(int tagId) {
        super(tagId);
    }

    public final double[] getDoubles() {
        return this.doubles;
    }

    public final void setDoubles(double[] value) {
        this.doubles = value;
    }

    @Override
    public SystemArray toDataBlock() {
        return SystemArray.setValueAt(this.doubles);
    }

    @Override
    public int getDataType() {
        return 12;
    }

    @Override
    public byte getElementSize() {
        return 8;
    }

    @Override
    public Object getValue() {
        return this.doubles;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeHelper.isOfType(value, double[].class)) {
            throw new ArgumentException("Only double array is supported.");
        }

        this.doubles = TypeHelper.castTo(value, double[].class);
    }

    @Override
    public final long writeValueLength(StreamWriter2 dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        double[] values = this.doubles;
        // A null or empty array is written as a single 0.0, so the data area is never empty, and
        // the returned length is then 8.
        if (this.doubles == null || this.doubles.length == 0) {
            values = new double[]{0.0};
        }

        dataStream.writeDoubles(values);
        // The length is 8 bytes per double, so 3 doubles return 24.
        return values.length * 8L;
    }

    @Override
    protected void readValue(final TiffDataReader imageReader, final long actualCount, final long elementSize) {
        // There is no inline case: elementSize is the item count, and count times 8 bytes is
        // checked against the stream length before reading.
        long pos = imageReader.readUIntAsLong(actualCount);
        if (pos + elementSize * 8 <= imageReader.getLength()) {
            this.doubles = imageReader.readDoubles(pos, elementSize);
        }
    }

    @Override
    protected TiffTagEntry newInstance() {
        return new TiffDoubleValue(this.getTagIdValue());
    }

    @Override
    protected void copyFieldsTo(final TiffTagEntry target) {
        ((TiffDoubleValue) target).doubles = ArrayUtil.cloneDoubles(this.doubles);
        super.copyFieldsTo(target);
    }

    @Override
    protected void writeContent(StreamWriter2 dataStream) {
        // TiffValue.writeData calls this only when the byte size is 0, which for 8-byte items
        // means an empty array.
        throw new NotImplementedException("The tag value cannot fit 4 bytes.");
    }
}
