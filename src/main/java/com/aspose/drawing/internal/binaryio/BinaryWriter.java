/*
 * Encodes primitive values and arrays of them as raw bytes on an OutputStream, with byte order set
 * by a ByteOrders converter. Each scalar write asks the converter to fill a shared 8-byte scratch
 * buffer from offset 0, then sends its leading 2, 4 or 8 bytes. The array writers repeat that step
 * once per element, and writeBytes copies bytes straight through with no conversion.
 */
package com.aspose.drawing.internal.binaryio;

import com.aspose.drawing.internal.binary.ByteOrders;
import java.io.IOException;
import java.io.OutputStream;

public  class BinaryWriter {
    private OutputStream output;
    private ByteOrders.ByteOrderReader converter;
    /**
     * Sized for the widest value, 8 bytes. Every write reuses it, so calls on one instance must
     * not overlap or they would mix their bytes.
     */
    private byte[] buffer = new byte[8];
    
    public BinaryWriter(OutputStream output){
        this.output = output;
        // With no converter given, byte order comes from ByteOrders.getDefault().
        this.converter = ByteOrders.getDefault();
    }
    public BinaryWriter(OutputStream output, ByteOrders.ByteOrderReader converter){
        this.output = output;
        this.converter = converter;
    }
    
    public void writeByte(byte value) throws IOException {
        // OutputStream.write(int) writes the low 8 bits, so a byte of -1 goes out as 0xFF.
        output.write( value);
    }
    public void writeInt16(short value) throws IOException {
        converter.putInt16(value, buffer, 0);
        output.write( buffer, 0, 2);
    }
    /**
     * The unsigned 16-bit value is carried in an int so that values up to 65535 fit; two bytes are
     * still written.
     */
    public void writeUInt16(int value) throws IOException {
        converter.putUInt16(value, buffer, 0);
        output.write( buffer, 0, 2);
    }

    public void writeInt32(int value) throws IOException {
        converter.putInt32(value, buffer, 0);
        output.write( buffer, 0, 4);
    }
    public void writeChar(char value) throws IOException {
        converter.putChar(value, buffer, 0);
        output.write( buffer, 0, 2);
    }

    /**
     * The unsigned 32-bit value is carried in a long so that values up to 4294967295 fit; four
     * bytes are written.
     */
    public void writeUInt32(long value) throws IOException {
        converter.putUInt32(value, buffer, 0);
        output.write( buffer, 0, 4);
    }

    public void writeInt64(long value) throws IOException {
        converter.putInt64(value, buffer, 0);
        output.write( buffer, 0, 8);
    }
    public void writeUInt64(long value) throws IOException {
        converter.putUInt64(value, buffer, 0);
        output.write( buffer, 0, 8);
    }

    public void writeSingle(float value) throws IOException {
        converter.putSingle(value, buffer, 0);
        output.write( buffer, 0, 4);
    }
    public void writeDouble(double value) throws IOException {
        converter.putDouble(value, buffer, 0);
        output.write( buffer, 0, 8);
    }

    public void writeBytes(byte[] values, int index, int count) throws IOException {
        // No byte-order conversion is applied here. OutputStream.write throws
        // IndexOutOfBoundsException when index and count fall outside the array.
        output.write( values, index, count);
    }
    public void writeInt16s(short[] values, int index, int count) throws IOException {
        // Writes values[index] through values[index+count-1], one stream write per element. For
        // example, index 2 and count 3 write elements 2, 3 and 4 as 6 bytes. A count of zero or
        // less writes nothing, and a range past the array's end throws only after the earlier
        // elements are already out.
        for (int i=0; i<count; i++, index++){
            converter.putInt16(values[index], buffer, 0);
            output.write( buffer, 0, 2);
        }
    }

    public void writeUInt16s(int[] values, int index, int count) throws IOException {
        for (int i=0; i<count; i++, index++){
            converter.putUInt16(values[index], buffer, 0);
            output.write( buffer, 0, 2);
        }
    }
    public void writeInt32s(int[] values, int index, int count) throws IOException {
        for (int i=0; i<count; i++, index++){
            converter.putInt32(values[index], buffer, 0);
            output.write( buffer, 0, 4);
        }
    }
    public void writeChars(char[] values, int index, int count) throws IOException {
        for (int i=0; i<count; i++, index++){
            converter.putChar(values[index], buffer, 0);
            output.write( buffer, 0, 2);
        }
    }
    public void writeUInt32s(long[] values, int index, int count) throws IOException {
        for (int i=0; i<count; i++, index++){
            converter.putUInt32(values[index], buffer, 0);
            output.write( buffer, 0, 4);
        }
    }
    public void writeInt64s(long[] values, int index, int count) throws IOException {
        for (int i=0; i<count; i++, index++){
            converter.putInt64(values[index], buffer, 0);
            output.write( buffer, 0, 8);
        }
    }

    public void writeUInt64s(long[] values, int index, int count) throws IOException {
        for (int i=0; i<count; i++, index++){
            converter.putUInt64(values[index], buffer, 0);
            output.write( buffer, 0, 8);
        }
    }

    public void writeSingles(float[] values, int index, int count) throws IOException {
        for (int i=0; i<count; i++, index++){
            converter.putSingle(values[index], buffer, 0);
            output.write( buffer, 0, 4);
        }
    }

    public void writeDoubles(double[] values, int index, int count) throws IOException {
        for (int i=0; i<count; i++, index++){
            converter.putDouble(values[index], buffer, 0);
            output.write( buffer, 0, 8);
        }
    }
    
}
