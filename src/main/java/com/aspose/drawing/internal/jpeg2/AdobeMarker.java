/*
 * Reads and writes an APP14 segment whose 12-byte payload is a five-byte identifier, three
 * big-endian 16-bit fields and one trailing byte. read consumes the declared payload, then returns
 * null instead of throwing when the payload is short or the identifier differs. write emits the
 * marker, a fixed length and the same layout.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.system.io.Stream;

/**
 * APP14 Adobe marker.
 */

public class AdobeMarker {
    private int flags0;
    private int flags1;
    private int version;
    private byte transform;


    public static AdobeMarker read(JpegBitReader y) {
        AdobeMarker marker = new AdobeMarker();
        int[] lengthIn = new int[]{0};

        y.readShort(lengthIn);
        int length = lengthIn[0];
        // The segment length counts its own two bytes, so the payload is length - 2, clamped at
        // zero; a declared length of 14 gives exactly 12 bytes.
        byte[] data = new byte[Math.max(length - 2, 0)];

        y.read(data, 0, data.length);

        // The payload has already been consumed here, so a null return still leaves the reader
        // past the segment.
        if (data.length < 12) {
            return null;
        }

        int ID0 = data[0];
        int ID1 = data[1];
        int ID2 = data[2];
        int ID3 = data[3];
        int ID4 = data[4];

        if ((ID0 & 0xff) != 0x41 || (ID1 & 0xff) != 0x64 || (ID2 & 0xff) != 0x6f
            || (ID3 & 0xff) != 0x62 || (ID4 & 0xff) != 0x65) {
            return null;
        }

        // Each byte is masked with 0xff before shifting so that a byte such as 0x80 adds 128
        // rather than a negative value.
        marker.version = ((data[5] & 0xff) << 8) + (data[6] & 0xff);
        marker.flags0 = ((data[7] & 0xff) << 8) + (data[8] & 0xff);
        marker.flags1 = ((data[9] & 0xff) << 8) + (data[10] & 0xff);
        marker.transform = data[11];

        return marker;
    }

    public static void write(Stream target, AdobeMarker marker) {
        target.writeByte((byte) 0xff);
        target.writeByte((byte) 0xee);
        target.writeByte((byte) 0);
        // Length 14 is the two length bytes plus the 12-byte payload built below; only the low 16
        // bits of each int field are written.
        target.writeByte((byte) 14);

        byte[] data = new byte[12];
        data[0] = 0x41;
        data[1] = 0x64;
        data[2] = 0x6f;
        data[3] = 0x62;
        data[4] = 0x65;
        data[5] = (byte) (marker.version >> 8);
        data[6] = (byte) (marker.version & 0xff);
        data[7] = (byte) (marker.flags0 >> 8);
        data[8] = (byte) (marker.flags0 & 0xff);
        data[9] = (byte) (marker.flags1 >> 8);
        data[10] = (byte) (marker.flags1 & 0xff);
        data[11] = marker.transform;

        target.write(data, 0, data.length);
    }

    public int getFlags0() {
        return flags0;
    }

    public void setFlags0(int flags0) {
        this.flags0 = flags0;
    }

    public int getFlags1() {
        return flags1;
    }

    public void setFlags1(int flags1) {
        this.flags1 = flags1;
    }

    public byte getTransform() {
        return transform;
    }

    public void setTransform(byte transform) {
        this.transform = transform;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
