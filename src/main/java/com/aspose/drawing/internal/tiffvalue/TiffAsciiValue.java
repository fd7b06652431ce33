/*
 * Holds a TIFF ASCII tag value (field type 2) as a Java string, encoded as Latin1 bytes with a
 * trailing null. getCount reports the encoded length plus one, and getByteSize turns that into the
 * size of the data kept outside the entry, which is zero when the count fits in 4 bytes. On write,
 * writeData puts either an offset or the padded text into the entry, and writeValueLength writes
 * the text to the separate data area only in the long case. Both paths go through writeText, so
 * the padding is the same either way. readValue mirrors this, reading inline or following an
 * offset.
 */
package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.font4.TextFactory;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.uri.MathUtil;

public final class TiffAsciiValue extends TiffTagEntry {
    /**
     * Latin1 is a single-byte encoding, so the byte count that getCount uses is the length
     * writeText emits for the same text.
     */
    private final ByteEncoder encoder = TextFactory.fromString("Latin1");
    private String text;

    public TiffAsciiValue(int tagId) {
        super(tagId);
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String value) {
        this.text = value;
    }

    @Override
    public long getCount() {
        // one byte for the terminating null plus the encoded text
        long result = 1L;
        if (this.text != null) {
            // The sum is masked to 32 bits to match the unsigned 32-bit count field, so "abc"
            // gives 1 + 3 = 4.
            result = (result & 0xffffffffL) + (this.encoder.getByteCount(this.text) & 0xffffffffL) & 0xffffffffL;
        }
        return result;
    }

    @Override
    public int getDataType() {
        return 2;
    }

    @Override
    public long getByteSize() {
        long result = this.getCount();
        // A count of 4 or less fits inline in the entry, so no extra data is needed and 0 is
        // returned; "abcd" has count 5 and so byte size 5.
        if ((result & 0xffffffffL) <= 4L) {
            result = 0L;
        }
        return result;
    }

    @Override
    public Object getValue() {
        return this.text;
    }

    @Override
    public void setValue(Object value) {
        if ((value != null) && !(value instanceof String)) {
            throw new ArgumentException("Only string is supported.");
        }

        this.text = (String) value;
    }

    @Override
    public final long writeValueLength(StreamWriter2 dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        long result = 0L;
        // This uses the same threshold as getByteSize: only text with a count above 4 goes to the
        // data area. Otherwise writeData has already written it inline and 0 is returned.
        if ((this.getCount() & 0xffffffffL) > 4L) {
            result = this.writeText(dataStream);
        }
        return result;
    }

    @Override
    protected void readValue(final TiffDataReader imageReader, final long actualCount, final long elementSize) {
        long pos;
        byte[] buffer = null;
        // Here elementSize is the byte count including the null. Above 4, the entry holds an
        // offset, which is followed only if the whole string lies inside the stream; otherwise
        // text keeps its prior value.
        if (elementSize > 4L) {
            pos = imageReader.readUIntAsLong(actualCount);
            if (pos + elementSize <= imageReader.getLength()) {
                buffer = imageReader.readRawBytes(pos, elementSize);
            }
        } else {
            // Short strings are read from the entry's own 4-byte value field and cut to length
            // below.
            buffer = imageReader.readRawBytes(actualCount, 4L);
        }

        if (buffer != null) {
            // the terminating null is not part of the text
            int length = (int) elementSize - 1;
            // A count of zero gives a length of -1 and is skipped, so text keeps its prior value.
            if (length >= 0) {
                this.text = this.encoder.toText(buffer, 0, length);
            }
        }
    }

    @Override
    protected void writeData(final StreamWriter2 writer, final long extraDataOffset) {
        // This uses the same threshold as getByteSize, so the offset is written exactly when the
        // text goes to the data area.
        if ((this.getCount() & 0xffffffffL) > 4L) {
            writer.writeUInt32(extraDataOffset & 0xffffffffL);
        } else {
            this.writeText(writer);
        }
    }

    @Override
    protected TiffTagEntry newInstance() {
        return new TiffAsciiValue(this.getTagIdValue());
    }

    @Override
    protected void copyFieldsTo(final TiffTagEntry target) {
        ((TiffAsciiValue) target).text = this.text;
        super.copyFieldsTo(target);
    }

    /**
     * Writes the encoded text, then zero bytes, and returns the total written. "ab" writes 2 bytes
     * plus 2 padding bytes and returns 4; "abcdef" writes 6 bytes plus 1 null and returns 7, which
     * equals getCount. Null text writes four zero bytes.
     */
    private long writeText(StreamWriter2 dataStream) {
        long result;
        if (this.text != null) {
            byte[] data = encoder.toBytes(this.text);
            dataStream.writeBytes(data);
            // pad to at least 4 bytes, always leaving a terminating null
            int alignPadding = MathUtil.max(1, 4 - data.length);
            dataStream.writeBytes(new byte[alignPadding]);
            result = data.length + alignPadding;
        } else {
            dataStream.writeBytes(new byte[4]);
            result = 4L;
        }
        return result;
    }
}
