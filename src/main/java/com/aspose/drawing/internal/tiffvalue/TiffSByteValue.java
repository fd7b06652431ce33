/*
 * Holds a TIFF SBYTE tag value (field type 6) as signed bytes, one per item. Up to 4 bytes are
 * written inline by writeContent. Longer arrays go to the data area through writeValueLength, with
 * the entry holding their offset, in line with TiffValue.getByteSize. readValue decodes both
 * layouts.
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

public final class TiffSByteValue extends TiffValue {
    private byte[] bytes;

    public TiffSByteValue(int tagId) {
        super(tagId);
    }

    public final byte[] getBytes() {
        return this.bytes;
    }

    public final void setBytes(byte[] value) {
        this.bytes = value;
    }

    @Override
    public SystemArray toDataBlock() {
        return SystemArray.setValueAt(this.bytes);
    }

    @Override
    public byte getElementSize() {
        return 1;
    }

    @Override
    public int getDataType() {
        return 6;
    }

    @Override
    public Object getValue() {
        return this.bytes;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeHelper.isOfType(value, byte[].class)) {
            throw new ArgumentException("Only signed byte array is supported.");
        }

        this.bytes = TypeHelper.castTo(value, byte[].class);
    }

    @Override
    public final long writeValueLength(StreamWriter2 dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        long result = 0L;
        // bytes must be non-null here. Arrays longer than 4 bytes are written out and their length
        // is returned (6 bytes return 6).
        long valueLength = this.bytes.length;
        if (valueLength > 4L) {
            dataStream.writeByteArray(this.bytes);
            result = valueLength;
        }

        return result;
    }

    @Override
    protected void readValue(final TiffDataReader imageReader, final long actualCount, final long elementSize) {
        long pos;
        // Here elementSize is the item count, and up to 4 signed bytes sit in the entry field
        // itself.
        if (elementSize <= 4L) {
            this.bytes = imageReader.readBytes(actualCount, elementSize);
        } else {
            pos = imageReader.readUIntAsLong(actualCount);
            // The offset is followed only when the whole run lies inside the stream; otherwise
            // bytes keeps its prior value.
            if (pos + elementSize <= imageReader.getLength()) {
                this.bytes = imageReader.readBytes(pos, elementSize);
            }
        }
    }

    @Override
    protected TiffTagEntry newInstance() {
        return new TiffSByteValue(this.getTagIdValue());
    }

    @Override
    protected void copyFieldsTo(final TiffTagEntry target) {
        ((TiffSByteValue) target).bytes = ArrayUtil.copyBytes(this.bytes);
        super.copyFieldsTo(target);
    }

    @Override
    protected void writeContent(StreamWriter2 dataStream) {
        dataStream.writeByteArray(this.bytes);
        // Pads the inline value with zero bytes to the 4-byte field.
        dataStream.writeBytes(new byte[4 - this.bytes.length]);
    }
}
