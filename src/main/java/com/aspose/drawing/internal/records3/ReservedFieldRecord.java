package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

/**
 * Extends the icon package's Record rather than this package's. Offset and timestamp are longs,
 * and only the reserved field is checked.
 */
public class ReservedFieldRecord
        extends
        com.aspose.drawing.internal.icon.Record {
    private int left;

    public final int getLeft() {
        return this.left;
    }

    public final void setLeft(int value) {
        this.left = value;
    }

    private int top;

    public final int getTop() {
        return this.top;
    }

    public final void setTop(int value) {
        this.top = value;
    }

    private int right;

    public final int getRight() {
        return this.right;
    }

    public final void setRight(int value) {
        this.right = value;
    }

    private long timestamp;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long value) {
        this.timestamp = value;
    }

    private int flags;

    public final int getFlags() {
        return this.flags;
    }

    public final void setFlags(int value) {
        this.flags = value;
    }

    private long offset;

    public final long getOffset() {
        return this.offset;
    }

    public final void setOffset(long value) {
        this.offset = value;
    }

    private int reserved;

    public final int getReserved() {
        return this.reserved;
    }

    // The low 16 bits of the reserved value must be zero.
    public final void setReserved(int value) {
        // Only the low 16 bits are checked: 0x00010000 is accepted and 0x00000001 is rejected.
        // When the value is rejected, the stored value stays unchanged.
        if ((value & 0xFFFF) != 0)
        {
            throw new ArgumentException("SHOULD be 0x0000");
        }

        this.reserved = value;
    }

    /**
     * The WMF header fields under their header names: left is the type, top the header size in
     * words, right the version, timestamp the file size in words, flags the number of objects and
     * offset the size of the largest record in words.
     */
    public final int getType() {
        return getLeft();
    }

    public final int getHeaderSize() {
        return getTop();
    }

    public final int getVersion() {
        return getRight();
    }

    public final long getSize() {
        return getTimestamp();
    }

    public final long getSizeInWords() {
        return getTimestamp();
    }

    public final int getNumberOfObjects() {
        return getFlags();
    }

    public final int getObjectCount() {
        return getFlags();
    }

    public final long getMaxRecord() {
        return getOffset();
    }
}
