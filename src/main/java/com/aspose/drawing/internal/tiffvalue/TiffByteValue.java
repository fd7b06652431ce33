/*
 * Holds a TIFF BYTE tag value (field type 1) as a byte array. Count and byte size come from
 * TiffValue through toDataBlock. Arrays of up to 4 bytes are therefore written inline by
 * writeContent, and longer ones are written by writeValueLength into the data area that the
 * entry's offset points at. readValue decodes both layouts from a TiffDataReader.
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

public final class TiffByteValue extends TiffValue {
    private byte[] bytes;

    public TiffByteValue(int tagId) {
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
        return 1;
    }

    @Override
    public Object getValue() {
        return this.bytes;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeHelper.isOfType(value, byte[].class)) {
            throw new ArgumentException("Only byte array is supported.");
        }

        this.bytes = TypeHelper.castTo(value, byte[].class);
    }

    @Override
    public final long writeValueLength(StreamWriter2 dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        long result = 0L;
        // A null bytes array counts as empty.
        long valueLength = bytes == null ? 0L : bytes.length;
        // This mirrors TiffValue.getByteSize: only arrays longer than 4 bytes leave the entry. A
        // 3-byte array returns 0 here and is written inline by writeContent instead.
        if (valueLength > 4) {
            dataStream.writeBytes(bytes);
            result = valueLength;
        }

        return result;
    }

    @Override
    protected void readValue(final TiffDataReader imageReader, final long actualCount, final long elementSize) {
        // Here elementSize is the item count. At one byte per item, up to 4 items fit the entry's
        // value field and are read directly at actualCount.
        if (elementSize <= 4) {
            this.bytes = imageReader.readRawBytes(actualCount, elementSize);
        } else {
            long pos = imageReader.readUIntAsLong(actualCount);
            // The offset read from the entry is followed only when the whole run lies within the
            // stream; otherwise bytes keeps its prior value.
            if (pos + elementSize <= imageReader.getLength()) {
                this.bytes = imageReader.readRawBytes(pos, elementSize);
            }
        }
    }

    @Override
    protected TiffTagEntry newInstance() {
        return new TiffByteValue(this.getTagIdValue());
    }

    @Override
    protected void copyFieldsTo(final TiffTagEntry target) {
        ((TiffByteValue) target).bytes = ArrayUtil.cloneBytes(this.bytes);
        super.copyFieldsTo(target);
    }

    @Override
    protected void writeContent(StreamWriter2 writer) {
        writer.writeBytes(this.bytes);
        // Pads the inline value with zero bytes to the full 4-byte field, so 2 bytes get 2 padding
        // bytes.
        writer.writeBytes(new byte[4 - this.bytes.length]);
    }
}
