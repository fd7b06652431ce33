/*
 * Holds a record whose body is a raw byte array, with the type code fixed to 16387 by the
 * no-argument constructor. The array's length is the whole body size, equality and hashing follow
 * the array contents, and the flags setter accepts only zero.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import java.util.Arrays;

public class ByteDataRecord extends EmfPlusRecord {
    private byte[] data;

    public ByteDataRecord() {
        setType((short) 16387);
    }

    public ByteDataRecord(EmfPlusRecord record) {
        super(record);
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    @Override
    public short getFlags() {
        return super.getFlags();
    }

    /**
     * Any non-zero value throws ArgumentOutOfRangeException before the base flags change, so this
     * setter can only write 0.
     */
    @Override
    public void setFlags(short value) {
        if (value != 0)
            throw new ArgumentOutOfRangeException("value");

        super.setFlags(value);
    }

    protected final boolean contentEquals(ByteDataRecord other) {
        return GraphicsUtils.equalsBytes(getData(), other.getData());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals((Object) null, obj))
            return false;

        if (ObjectUtils.referenceEquals((Object) this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType((Object) this))
            return false;

        return contentEquals((ByteDataRecord) obj);
    }

    @Override
    public int hashCode() {

        return (getData() != null ? Arrays.hashCode(getData()) : 0);
    }

    /**
     * data must be set first, since a null array makes data.length throw NullPointerException; a
     * 10-byte array gives a body size of 10.
     */
    @Override
    public int getBodySize() {
        return getData().length;
    }

}
