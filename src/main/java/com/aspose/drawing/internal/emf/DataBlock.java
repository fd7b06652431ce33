/*
 * Holds a data block made of a size, a format code, an array of StylePair entries and a raw byte
 * payload, compared and hashed by value. setFormat is the only setter that checks its input; the
 * other fields take any value, null arrays included. equals reaches isSameAs only for a non-null
 * object of the same type that is not this one.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import java.util.Arrays;

public class DataBlock extends StyleBase {
    private long size;
    private long format;
    private StylePair[] entries;
    private byte[] payload;

    public final long getSize() {
        return size;
    }

    public final void setSize(long value) {
        size = value;
    }

    public final long getFormat() {
        return format;
    }

    public final void setFormat(long value) {
        // Accepts only a format whose low 32 bits equal 1; anything else throws
        // ArgumentOutOfRangeException and leaves format unchanged, so a new block holds 0 until
        // this succeeds.
        if ((value & 0xffffffffL) != 1) {
            throw new ArgumentOutOfRangeException("value");
        }

        format = value;
    }

    public final StylePair[] getEntries() {
        return entries;
    }

    public final void setEntries(StylePair[] value) {
        entries = value;
    }

    public final byte[] getPayload() {
        return payload;
    }

    public final void setPayload(byte[] value) {
        payload = value;
    }

    protected final boolean isSameAs(DataBlock other) {
        return (size == other.size && format == other.format && GraphicsUtils.equalsObjects(entries, other.entries) && GraphicsUtils.equalsBytes(payload, other.payload));
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return isSameAs((DataBlock) obj);
    }

    @Override
    public int hashCode() {
        return ((((((int) size * 397) ^ (int) format) * 397) ^ (entries != null ? Arrays.hashCode(entries) : 0)) * 397) ^ (payload != null ? Arrays.hashCode(payload) : 0);
    }
}
