/*
 * Mutable holder for the fields of a placeable WMF file header: key, handle, a bounding box, units
 * per inch, a reserved word and a checksum. The bounding-box fields are signed 16-bit, so each
 * coordinate lies between -32768 and 32767. Setters store values as given, and nothing here checks
 * the key or computes the checksum.
 */
package com.aspose.drawing.imaging;

public final class WmfPlaceableFileHeader {
    private int key;
    private short hmf;
    private short bboxLeft;
    private short bboxTop;
    private short bboxRight;
    private short bboxBottom;
    private short inch;
    private int reserved;
    private short checksum;

    public WmfPlaceableFileHeader() {
        // The key starts at a fixed preset value; every other field starts at zero until set.
        this.key = -1698247209;
    }

    public int getKey() {
        return this.key;
    }

    public void setKey(int value) {
        this.key = value;
    }

    public short getHmf() {
        return this.hmf;
    }

    public void setHmf(short value) {
        this.hmf = value;
    }

    public short getBboxLeft() {
        return this.bboxLeft;
    }

    public void setBboxLeft(short value) {
        this.bboxLeft = value;
    }

    public short getBboxTop() {
        return this.bboxTop;
    }

    public void setBboxTop(short value) {
        this.bboxTop = value;
    }

    public short getBboxRight() {
        return this.bboxRight;
    }

    public void setBboxRight(short value) {
        this.bboxRight = value;
    }

    public short getBboxBottom() {
        return this.bboxBottom;
    }

    public void setBboxBottom(short value) {
        this.bboxBottom = value;
    }

    public short getInch() {
        return this.inch;
    }

    public void setInch(short value) {
        this.inch = value;
    }

    public int getReserved() {
        return this.reserved;
    }

    public void setReserved(int value) {
        this.reserved = value;
    }

    public short getChecksum() {
        return this.checksum;
    }

    public void setChecksum(short value) {
        this.checksum = value;
    }
}
