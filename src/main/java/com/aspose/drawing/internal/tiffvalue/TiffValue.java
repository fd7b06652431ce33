/*
 * Base for array-valued TIFF tags. Each subclass exposes its array through toDataBlock, and the
 * count, the byte size and the entry write are all derived from it. A byte size of 0 means the
 * value fits the 4-byte entry field, which writeData then fills through writeContent. Otherwise
 * the entry gets the offset of the data written elsewhere.
 */
package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.uri.SystemArray;

public abstract class TiffValue extends TiffTagEntry {
    public TiffValue() {}

    protected TiffValue(int tagId) {
        super(tagId);
    }

    public abstract SystemArray toDataBlock();

    @Override
    public final long getCount() {
        long result = 0L;
        if (this.toDataBlock() != null) {
            // The count is the array length read as unsigned 32-bit, and a null array counts as 0.
            result = this.toDataBlock().getLongLength() & 0xffffffffL;
        }
        return result;
    }

    @Override
    public final long getByteSize() {
        long typeSize = this.getElementSize() & 0xffffffffL;
        long result = typeSize * (this.getCount() & 0xffffffffL) & 0xffffffffL;
        // For example, 3 floats give 12 bytes, which is kept; 1 float gives 4, which becomes 0 and
        // means inline.
        if ((result & 0xffffffffL) <= 4L) {
            result = 0L;
        }
        return result;
    }

    @Override
    protected final void writeData(StreamWriter2 writer, long extraDataOffset) {
        // values that do not fit the entry are stored elsewhere and referenced by offset
        if ((this.getByteSize() & 0xffffffffL) > 0L) {
            writer.writeUInt32(extraDataOffset & 0xffffffffL);
        } else if (this.toDataBlock() == null) {
            // A null array still fills the field with a zero 32-bit value.
            writer.writeUInt32(0L);
        } else {
            this.writeContent(writer);
        }
    }

    protected abstract void writeContent(StreamWriter2 writer);
}
