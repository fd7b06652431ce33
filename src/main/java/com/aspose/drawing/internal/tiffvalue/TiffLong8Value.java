/*
 * Holds 8-byte unsigned values for TIFF field type 16 and is the base of TiffIfd8Value. Unlike the
 * 4-byte classes, the inline limit is not fixed. It comes from TiffTypeSizeWrapper.getLongSize for
 * the reader or writer at hand, and values are handled inline only when their total size is within
 * it. writeValueLength and writeContent split the work on that same limit, and readValue decodes
 * both layouts.
 */
package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff5.TiffTypeSizeWrapper;
import com.aspose.drawing.internal.uri.SystemArray;

public class TiffLong8Value extends TiffValue {
    private long[] values;

    public TiffLong8Value(int tagId) {
        super(tagId);
    }

    public TiffLong8Value(int tagId, long[] values) {
        super(tagId);
        this.setValues(values);
    }

    public final long[] getValues() {
        return this.values;
    }

    public final void setValues(long[] value) {
        this.values = value;
    }

    @Override
    public SystemArray toDataBlock() {
        return SystemArray.setValueAt(this.getValues());
    }

    @Override
    public int getDataType() {
        return 16;
    }

    @Override
    public Object getValue() {
        return this.getValues();
    }

    @Override
    public void setValue(Object value) {
        // Any value that castTo turns into null is rejected with an ArgumentException.
        long[] ulongValue = TypeHelper.castTo(value, long[].class);
        if (ulongValue == null) {
            throw new ArgumentException("Expected value of ulong[] type.");
        }

        this.values = ulongValue;
    }

    @Override
    public byte getElementSize() {
        return 8;
    }

    @Override
    public long writeValueLength(StreamWriter2 dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        // getLongSize returns a byte, and masking it with 0xff reads it as unsigned before the
        // comparison.
        byte longSize = new TiffTypeSizeWrapper(dataStream).getLongSize();
        long m_byteSize = this.getByteSize();
        long[] values = this.getValues();
        // Values go to the data area only when their byte size exceeds that limit. In that case
        // the byte size is returned (3 values give 24); otherwise the result is 0.
        if (m_byteSize > (longSize & 0xff)) {
            dataStream.writeInt64Array(values);
            return this.getByteSize();
        } else {
            return 0L;
        }
    }

    @Override
    protected TiffTagEntry newInstance() {
        return new TiffLong8Value(this.getTagId());
    }

    @Override
    protected void readValue(final TiffDataReader imageReader, final long actualCount, final long elementSize) {
        // actualSize combines the item count with the 8-byte element size and is compared with the
        // reader's limit.
        long actualSize = multiplyTotal(elementSize, getElementSize());
        if (actualSize <= (new TiffTypeSizeWrapper(imageReader).getLongSize() & 0xff)) {
            this.values = imageReader.readULongs(actualCount, elementSize);
        } else {
            // Larger values are reached through the offset stored in the entry and are read only
            // when they lie inside the stream.
            long pos = imageReader.readUIntAsLong(actualCount);
            if (pos + actualSize <= imageReader.getLength()) {
                this.values = imageReader.readULongs(pos, elementSize);
            }
        }
    }

    @Override
    protected void writeContent(StreamWriter2 writer) {
        // Writes inline only when the values fit the writer's limit; otherwise nothing is written.
        if (this.getByteSize() <= (new TiffTypeSizeWrapper(writer).getLongSize() & 0xff)) {
            writer.writeInt64Array(this.values);
        }
    }

    @Override
    protected void copyFieldsTo(final TiffTagEntry target) {
        // setValue gets a cloned array, so the target has its own copy. Null values are not
        // copied, because setValue rejects null.
        if (this.values != null) {
            target.setValue(this.values.clone());
        }
    }
}
