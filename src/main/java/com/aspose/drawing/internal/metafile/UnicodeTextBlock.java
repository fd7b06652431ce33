/*
 * Holds a text record whose raw byte buffer is split into a Unicode-decoded string and a trailing
 * byte block, alongside a flags word and the two lengths that drive the split. Callers set
 * textLength and tailLength first and then call setData, which checks both lengths against the
 * buffer, decodes the text and copies the tail. getText and getTail return only what the last
 * setData call produced. Equality and hashing cover the inherited fields and every field here.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import java.util.Arrays;

/// <summary>
/// Represents Unicode text block.
/// </summary>
public class UnicodeTextBlock extends BaseRecord {
    private long flags;
    private long textLength;
    private long tailLength;
    private byte[] data;
    private String text;
    private byte[] tail;

    public UnicodeTextBlock(MetaRecord record) {
        super(record);
    }

    public final long getFlags() {
        return this.flags;
    }

    public final void setFlags(long flags) {
        this.flags = flags;
    }

    public final long getTextLength() {
        return this.textLength;
    }

    public final void setTextLength(long textLength) {
        this.textLength = textLength;
    }

    public final long getTailLength() {
        return this.tailLength;
    }

    public final void setTailLength(long tailLength) {
        this.tailLength = tailLength;
    }

    public final byte[] getData() {
        return this.data;
    }

    /**
     * Takes both lengths from the fields, so they must be set first. The array is stored before
     * the check, so a throw leaves the new data in place while text and tail keep their earlier
     * values. A null array fails with NullPointerException at data.length.
     */
    public final void setData(byte[] data) {
        this.data = data;
        // Example: textLength 6, tailLength 2 and an 8-byte array put bytes 0-5 into the decoded
        // text and bytes 6-7 into the tail. The bound on the sum also keeps the int casts below
        // from changing either length.
        if (this.textLength < 0 || this.tailLength < 0 || this.textLength + this.tailLength > this.data.length) {
            throw new IndexOutOfBoundsException("Text and tail lengths exceed the record data length.");
        }
        this.text = ByteEncoder.unicode().decode(this.data, 0, (int)this.textLength);
        byte[] tailBytes = new byte[(int)this.tailLength];
        // The tail begins at byte offset textLength, so textLength is a byte count, not a
        // character count.
        System.arraycopy(this.data, (int)this.textLength, tailBytes, 0, (int)this.tailLength);
        this.tail = tailBytes;
    }

    public final String getText() {
        return this.text;
    }

    public final byte[] getTail() {
        return this.tail;
    }

    protected final boolean isEqualTo(UnicodeTextBlock other) {
        return super.fieldsEqual(other)
                && this.flags == other.flags
                && textLength == other.textLength
                && tailLength == other.tailLength
                && GraphicsUtils.equalsBytes(data, other.data)
                && StringFormatter.equalsString(text, other.text)
                && GraphicsUtils.equalsBytes(tail, other.tail);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((UnicodeTextBlock)obj);
    }

    @Override
    public int hashCode() {
        // Each round multiplies by 397 and XORs the next field. The casts keep the low 32 bits of
        // each long, and the explicit null checks give 0 for a missing array or string.
        return (((((super.hashCode() * 397
                ^ ((int)this.flags)) * 397
                ^ ((int)this.textLength)) * 397
                ^ ((int)this.tailLength)) * 397
                ^ (this.data != null ? Arrays.hashCode(this.data) : 0)) * 397
                ^ (this.text != null ? this.text.hashCode() : 0)) * 397
                ^ (this.tail != null ? Arrays.hashCode(this.tail) : 0);
    }
}
