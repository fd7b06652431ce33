/*
 * Groups the fields of one record: three shorts (tag, flags, size), an int of options, a
 * ShortRectangle payload, a name, and byte and short arrays. Each setter stores its value
 * unchanged, and the class does no work of its own beyond holding them.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.ShortRectangle;

/**
 * Nothing ties size, data and table together, so size may differ from data.length. The arrays
 * are kept by reference, and name, payload, data and table all start null.
 */
public class ComplexRecord extends Record {
    public ComplexRecord(Record other) {
        super(other);
    }

    private short tag;

    public final short getTag() {
        return this.tag;
    }

    public final void setTag(short value) {
        this.tag = value;
    }

    private short flags;

    public final short getFlags() {
        return this.flags;
    }

    public final void setFlags(short value) {
        this.flags = value;
    }


    /**
     * Signed 16-bit, so a size cast in from above 32767 reads back negative, for example
     * (short)40000 is stored as -25536; mask with 0xFFFF to read it unsigned.
     */
    private short size;

    public final short getSize() {
        return this.size;
    }

    public final void setSize(short value) {
        this.size = value;
    }

    /**
     * The only int-wide field here, so it can hold values a short cannot.
     */
    private int options;

    public final int getOptions() {
        return this.options;
    }

    public final void setOptions(int value) {
        this.options = value;
    }


    private ShortRectangle payload;

    public final ShortRectangle getPayload() {
        return this.payload;
    }

    public final void setPayload(ShortRectangle value) {
        this.payload = value;
    }

    private String name;

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    private byte[] data;

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }

    private short[] table;

    public final short[] getTable() {
        return this.table;
    }

    public final void setTable(short[] value) {
        this.table = value;
    }
}
