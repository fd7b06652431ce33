/*
 * Mutable holder for one image property: id, length, type code and value bytes. No check ties len
 * to the length of value.
 */
package com.aspose.drawing.imaging;

public final class PropertyItem {
    private int id;
    private int len;
    private short type;
    private byte[] value;

    /**
     * Package-private, so code outside the package obtains instances through create.
     */
    PropertyItem() {
    }

    public static PropertyItem create() {
        return new PropertyItem();
    }

    public int getId() {
        return this.id;
    }

    public void setId(int value) {
        this.id = value;
    }

    public int getLen() {
        return this.len;
    }

    public void setLen(int value) {
        this.len = value;
    }

    public short getType() {
        return this.type;
    }

    public void setType(short value) {
        this.type = value;
    }

    public byte[] getValue() {
        return this.value;
    }

    /**
     * Keeps the caller's array itself, not a copy.
     */
    public void setValue(byte[] value) {
        this.value = value;
    }
}
