/*
 * Writes values through a BinaryWriter, swapping the bytes of each multi-byte integer with
 * BitUtils before the write, as the write-side counterpart of EndianReader. Single bytes and byte
 * ranges pass through unswapped, and flush is forwarded to the inner writer.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.system.io.Stream;

public class EndianWriter {
    private final BinaryWriter writer;
    
    public EndianWriter(Stream stream) {
        this.writer = new BinaryWriter(stream);
    }
    
    public final Stream getStream() {
        return this.writer.getBaseStream();
    }
    
    public final void writeInt32(int value) {
        this.writer.writeInt32(BitUtils.swapInt32(value));
    }
    
    public final void writeInt64(long value) {
        // BitUtils.swapInt64 swaps only the low 32 bits, so each half is written on its own.
        writeInt32((int)(value >>> 32));
        writeInt32((int)value);
    }
    
    public final void writeUInt16(int value) {
        this.writer.writeUInt16(BitUtils.swapUInt16(value));
    }
    
    public final void writeInt16(int value) {
        // The value is narrowed to short before swapping, so only its low 16 bits are written;
        // 0x12345 writes the swapped form of 0x2345.
        this.writer.write(BitUtils.swapInt16((short)value));
    }
    
    public final void writeByte(byte value) {
        this.writer.write(value);
    }
    
    public final void writeBytes(byte[] bytes, int offset, int count) {
        this.writer.write(bytes, offset, count);
    }
    
    public final void flush() {
        this.writer.flush();
    }
}
