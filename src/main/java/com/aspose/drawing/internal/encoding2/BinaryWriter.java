/*
 * Writes primitives to a Stream through the filesystem BinaryWriter, swapping the byte order of
 * 16-, 32- and 64-bit values first with BitUtils or Long.reverseBytes. Single bytes, byte ranges
 * and flush pass through unchanged.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.Marker;
import com.aspose.drawing.system.io.Stream;

public class BinaryWriter {
    private final com.aspose.drawing.internal.filesystem.BinaryWriter writer;

    public BinaryWriter(Stream output) {
        this.writer = new com.aspose.drawing.internal.filesystem.BinaryWriter(output);
    }

    public Stream getStream() {
        return writer.getStream();
    }

    public void writeInt32(int value) {

        writer.writeInt32(BitUtils.reverseInt32(value));
    }

    @Marker(enabled = false)
    public void writeUInt32(long value) {
        // The low 32 bits are reversed and then narrowed to int: 0x12345678L is written as the int
        // 0x78563412.
        writer.writeInt32((int) BitUtils.reverseUInt32(value));
    }

    @Marker(enabled = false)
    public void writeUInt16(int value) {
        writer.writeInt16((short) BitUtils.reverseUInt16(value));
    }

    public void writeInt64(long value) {
        writer.writeInt64(Long.reverseBytes(value));
    }

    public void writeInt16(int value) {
        // The int is cut to its low 16 bits before the swap, so higher bits are dropped.
        writer.writeInt16(BitUtils.reverseInt16((short) value));
    }

    public void writeByte(byte value) {

        writer.writeByte(value);
    }

    public void write(byte[] buf, int offset, int length) {

        writer.write(buf, offset, length);
    }

    public void flush() {

        writer.flush();
    }
}
