/*
 * Keeps a raw byte buffer and splits it into a decoded text prefix and a copied payload. offset6
 * marks where the text ends and the payload starts, and length is the payload size, so both must
 * be set before setBuffer. setBuffer validates them, decodes the text with ByteEncoder and copies
 * the payload. text and payload have no setters and change only when setBuffer runs again, while
 * type2 and count are stored as given.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import java.util.Arrays;

public class StringRecord extends BaseRecord
{
    public StringRecord(MetaRecord wrapped)
    {
        super(wrapped);
    }

    private long type2;
    public final long getType2()
    {
        return this.type2;
    }

    public final void setType2(long value)
    {
        this.type2 = value;
    }

    private long count;
    public final long getCount()
    {
        return this.count;
    }

    public final void setCount(long value)
    {
        this.count = value;
    }

    private long offset6;
    public final long getOffset6()
    {
        return this.offset6;
    }

    public final void setOffset6(long value)
    {
        this.offset6 = value;
    }

    private long length;
    public final long getLength()
    {
        return this.length;
    }

    public final void setLength(long value)
    {
        this.length = value;
    }

    private byte[] buffer;
    public final byte[] getBuffer()
    {
        return this.buffer;
    }

    /**
     * A null argument throws NullPointerException at value.length. Later changes to offset6 or
     * length leave text and payload as they were until setBuffer is called again.
     */
    public final void setBuffer(byte[] value)
    {
        // offset6 may equal value.length, in which case the whole buffer is decoded as text and
        // only a zero length can pass the next check.
        if (this.offset6 < 0 || this.offset6 > value.length)
            throw new ArgumentOutOfRangeException("value");
        // The length is measured from offset6, so offset6 + length cannot pass the end. With 10
        // bytes and offset6 4, a length of 6 passes but 7 throws. After both checks, both values
        // fit in int for the casts below.
        if (this.length < 0 || this.length > value.length - this.offset6)
            throw new ArgumentOutOfRangeException("value");

        this.buffer = value;
        // The leading bytes hold the text; the payload follows it.
        this.text = ByteEncoder.getInstance().getString(this.buffer, 0, (int)this.offset6);
        // A fresh copy, so later writes to the stored buffer array do not change payload. With
        // offset6 4 and length 6, it holds bytes 4 through 9.
        byte[] bytes = new byte[(int)this.length];
        System.arraycopy(this.buffer, (int)this.offset6, bytes, 0, (int)this.length);
        this.payload = bytes;
    }

    private String text;
    public final String getText()
    {
        return this.text;
    }

    private byte[] payload;
    public final byte[] getPayload()
    {
        return this.payload;
    }

    protected final boolean matches(StringRecord other)
    {
        // The derived text and payload are compared as well, since they can differ from what
        // buffer, offset6 and length imply if those were changed after setBuffer.
        return super.fieldsEqual(other) &&
               this.type2 == other.type2 &&
               this.count == other.count &&
               this.offset6 == other.offset6 &&
               this.length == other.length &&
               GraphicsUtils.equalsBytes(this.buffer, other.buffer) &&
               StringFormatter.areEqual(this.text, other.text) &&
               GraphicsUtils.equalsBytes(this.payload, other.payload);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;

        if (ObjectUtils.referenceEquals(this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
            return false;

        return matches((StringRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Arrays are hashed by content through Arrays.hashCode, so equal contents give equal
        // hashes. The long fields contribute only their low 32 bits.
        int hashCode = super.hashCode();
        hashCode = ((hashCode * 397) ^ (int)this.type2);
        hashCode = ((hashCode * 397) ^ (int)this.count);
        hashCode = ((hashCode * 397) ^ (int)this.offset6);
        hashCode = ((hashCode * 397) ^ (int)this.length);
        hashCode = ((hashCode * 397) ^ (this.buffer != null ? Arrays.hashCode(this.buffer) : 0));
        hashCode = ((hashCode * 397) ^ (this.text != null ? this.text.hashCode() : 0));
        hashCode = ((hashCode * 397) ^ (this.payload != null ? Arrays.hashCode(this.payload) : 0));

        return hashCode;
    }
}
