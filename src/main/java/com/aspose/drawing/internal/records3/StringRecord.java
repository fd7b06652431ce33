/*
 * Carries text both as a String and as raw bytes, with a short kind, length and flags, on top of
 * the copied position fields.
 */
package com.aspose.drawing.internal.records3;

public class StringRecord extends Record {
    private short kind;
    private String text;
    /**
     * Separate from the inherited int length behind getLength; getLength4 and setLength4 reach
     * only this short, and nothing ties it to the text or data length.
     */
    private short length;
    private short flags;
    /**
     * Text and data are independent, so setting one does not update the other.
     */
    private byte[] data;

    public StringRecord(Record r) {
        super(r);
    }

    public final short getKind() {
        return this.kind;
    }

    public final void setKind(short value) {
        this.kind = value;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String value) {
        this.text = value;
    }

    public final short getLength4() {
        return this.length;
    }

    public final void setLength4(short value) {
        this.length = value;
    }

    public final short getFlags() {
        return this.flags;
    }

    public final void setFlags(short value) {
        this.flags = value;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }
}
