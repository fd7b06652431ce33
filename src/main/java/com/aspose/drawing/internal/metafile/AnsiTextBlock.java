/*
 * Holds a text record whose raw byte buffer is split into an ANSI-decoded string and a trailing
 * byte block, alongside a flags word and the two lengths that drive the split. Callers set
 * textLength and tailLength first and then call setData, which checks the lengths against the
 * buffer, decodes the text and copies the tail. getText and getTail only return what the last
 * setData call produced. Equality and hashing cover the inherited fields plus every field here,
 * including the derived text and tail.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.icon.GraphicsUtils;

/// <summary>
/// Represents ANSI text block.
/// </summary>
public class AnsiTextBlock extends BaseRecord {
    private long flags;
    private long textLength;
    private long tailLength;
    private byte[] data;
    private String text;
    private byte[] tail;

    public AnsiTextBlock(MetaRecord record) {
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
     * Reads both lengths from the fields rather than from arguments, so they must be set before
     * this call. The array is stored before the check, so a throw keeps the new data while text
     * and tail hold their earlier values. A null array throws NullPointerException at data.length.
     */
    public final void setData(byte[] data) {
        this.data = data;
        // Example: textLength 5, tailLength 3 and a 10-byte array give text from bytes 0-4 and
        // tail from bytes 5-7, and bytes 8-9 are ignored. Bounding the sum by data.length also
        // keeps the int casts below from changing either length.
        if (this.textLength < 0 || this.tailLength < 0 || this.textLength + this.tailLength > this.data.length) {
            throw new IndexOutOfBoundsException("Text and tail lengths exceed the record data length.");
        }
        this.text = ByteEncoder.ansi().decode(this.data, 0, (int)this.textLength);
        byte[] tailBytes = new byte[(int)this.tailLength];
        // The tail starts at byte offset textLength, so textLength counts bytes, not characters.
        System.arraycopy(this.data, (int)this.textLength, tailBytes, 0, (int)this.tailLength);
        this.tail = tailBytes;
    }

    public final String getText() {
        return this.text;
    }

    public final byte[] getTail() {
        return this.tail;
    }

    protected final boolean isEqualTo(AnsiTextBlock other) {
        return super.fieldsEqual(other)
                && flags == other.flags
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
        return isEqualTo((AnsiTextBlock)obj);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 397 and then XORs the next field. A long cast to int keeps only
        // its low 32 bits, so lengths differing only above bit 31 hash alike. Arrays.hashCode
        // gives 0 for a null array.
        return (((((super.hashCode() * 397
                ^ ((int)this.flags)) * 397
                ^ ((int)this.textLength)) * 397
                ^ ((int)this.tailLength)) * 397
                ^ java.util.Arrays.hashCode(this.data)) * 397
                ^ (this.text != null ? this.text.hashCode() : 0)) * 397
                ^ java.util.Arrays.hashCode(this.tail);
    }
}
