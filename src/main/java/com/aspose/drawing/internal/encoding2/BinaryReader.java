/*
 * Reads primitives from a Stream through a wrapped BinaryStreamReader. 16-bit and 32-bit integers
 * get their byte order swapped by BitUtils relative to what the wrapped reader returns. Single
 * bytes, booleans, char arrays and raw reads pass straight through. readSingle and readChar decode
 * raw bytes with ByteConverter instead of swapping.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.uri.Marker;
import com.aspose.drawing.system.io.Stream;

public class BinaryReader {
    /**
     * Only the public constructor sets this; the private no-argument constructor leaves it null.
     */
    private BinaryStreamReader source;

    private BinaryReader() {
    }

    public BinaryReader(Stream source) {
        this.source = new BinaryStreamReader(source);
    }

    public Stream getStream() {
        return source.getStream();
    }

    public int readInt32() {
        // The wrapped reader's value is reversed, so bytes it reads as 0x12345678 come back as
        // 0x78563412.
        return BitUtils.reverseInt32(source.readInt32());
    }

    @Marker(enabled = false)
    public long readUInt32() {
        return BitUtils.reverseUInt32(source.readUInt32());
    }

    public short readInt16() {
        return BitUtils.reverseInt16(source.readInt16());
    }

    @Marker(enabled = false)
    public int readUInt16() {
        return BitUtils.reverseUInt16(source.readUInt16());
    }

    public float readSingle() {
        // The four bytes are taken in stream order and not swapped; ByteConverter alone decides
        // how they become a float.
        byte[] buf = readBytes(4);

        return ByteConverter.toSingle(buf, 0);
    }

    public boolean readBoolean() {

        return source.readBoolean();
    }

    public char readChar() {
        byte[] buf = readBytes(2);

        return ByteConverter.toChar(buf, 0);
    }

    public char[] readChars(int count) {

        return source.readChars(count);
    }

    public byte readByte() {

        return source.readByte();
    }

    public byte[] readBytes(int count) {

        return source.readBytes(count);
    }

    @Marker(enabled = false)
    public byte readSByte() {

        return source.readSByte();
    }

    public int read(byte[] buf, int offset, int count) {

        return source.read(buf, offset, count);
    }

    public char[] readAnsiChars(int count) {
        char[] output = new char[count];

        for (int i = 0; i < output.length; i++) {
            output[i] = (char) (source.readByte() & 0xFF);
        }

        return output;
    }
}
