/*
 * Holds a TIFF FLOAT tag value (field type 11) at 4 bytes per item. A single float fits the 4-byte
 * entry field and is written inline by writeContent. Two or more floats make TiffValue.getByteSize
 * non-zero, so the entry holds an offset and writeValueLength writes the floats into the data
 * area. readValue follows the same split when decoding.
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

public final class TiffFloatValue extends TiffValue {
    private float[] floats;

    public TiffFloatValue(int tagId) {
        super(tagId);
    }

    public final float[] getFloats() {
        return this.floats;
    }

    public final void setFloats(float[] value) {
        this.floats = value;
    }

    @Override
    public byte getElementSize() {
        return 4;
    }

    @Override
    public SystemArray toDataBlock() {
        return SystemArray.setValueAt(this.floats);
    }

    @Override
    public int getDataType() {
        return 11;
    }

    @Override
    public Object getValue() {
        return this.floats;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeHelper.isOfType(value, float[].class)) {
            throw new ArgumentException("Only float array is supported.");
        }

        this.floats = TypeHelper.castTo(value, float[].class);
    }

    @Override
    public final long writeValueLength(StreamWriter2 dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        long result = 0L;
        // Null counts as empty. More than one item is the same as TiffValue.getByteSize exceeding
        // 4 bytes, so 3 floats return 12 and 1 float returns 0.
        long valueLength = this.floats != null ? this.floats.length : 0;
        if (valueLength > 1L) {
            dataStream.writeFloats(this.floats);
            result = valueLength * 4L;
        }

        return result;
    }

    @Override
    protected void readValue(final TiffDataReader imageReader, final long actualCount, final long elementSize) {
        long offset;
        // A single float is read straight from the entry's value field at actualCount; any other
        // count is treated as an offset.
        if (elementSize == 1L) {
            this.floats = imageReader.readFloats(actualCount, 1L);
        } else {
            offset = imageReader.readUIntAsLong(actualCount);
            // Reads only if the offset plus count times 4 stays within the stream; otherwise
            // floats keeps its prior value.
            if (offset + elementSize * 4 <= imageReader.getLength()) {
                this.floats = imageReader.readFloats(offset, elementSize);
            }
        }
    }

    @Override
    protected TiffTagEntry newInstance() {
        return new TiffFloatValue(this.getTagIdValue());
    }

    @Override
    protected void copyFieldsTo(final TiffTagEntry target) {
        ((TiffFloatValue) target).floats = ArrayUtil.cloneFloats(this.floats);
        super.copyFieldsTo(target);
    }

    @Override
    protected void writeContent(StreamWriter2 dataStream) {
        dataStream.writeFloats(this.floats);
        // Pads to the 4-byte field: one float needs no padding, and an empty array gets 4 zero
        // bytes.
        dataStream.writeBytes(new byte[4 - this.floats.length * 4]);
    }
}
