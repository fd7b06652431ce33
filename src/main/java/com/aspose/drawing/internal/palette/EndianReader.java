/*
 * Reads values from a Stream in the byte order opposite to the wrapped BinaryStreamReader. Integer
 * reads swap the inner reader's result with BitUtils; float and char reads take raw bytes, reverse
 * them and then convert; byte, boolean and char-array reads pass through unchanged. Every method
 * shares the one inner reader, so calls consume the stream in the order they are made.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.io.Stream;

public class EndianReader
{
    private BinaryStreamReader reader;

    private EndianReader()
    {
    }
    
    public EndianReader(Stream stream)
    {
        this.reader = new BinaryStreamReader(stream);
    }
    
    public final Stream getStream()
    {
        return this.reader.getBaseStream();
    }
    
    public final int readInt32()
    {
        return BitUtils.swapInt32(this.reader.readInt32());
    }
    
    public final long readInt64()
    {
        // The high word comes first, and masking each half with 0xFFFFFFFFL stops its sign bit
        // from spreading, so the words 0x00000001 then 0xFFFFFFFF give 0x1FFFFFFFF.
        long high = readInt32() & 0xFFFFFFFFL;
        return high << 32 | (readInt32() & 0xFFFFFFFFL);
    }
    
    public final short readInt16()
    {
        return BitUtils.swapInt16(this.reader.readInt16());
    }
    
    public final int readUInt16()
    {
        return BitUtils.swapUInt16(this.reader.readUInt16());
    }
    
    public final float readSingle()
    {
        // The four bytes are reversed before conversion, in the same way the integer reads are
        // swapped.
        byte[] b = readBytes(4);
        SystemArray.reverse(SystemArray.setValueAt(b));
        return ByteConverter.toSingle(b, 0);
    }
    
    public final boolean readBoolean()
    {
        return this.reader.readBoolean();
    }
    
    public final char readChar()
    {
        byte[] v = readBytes(2);
        SystemArray.reverse(SystemArray.setValueAt(v));
        return ByteConverter.toChar(v, 0);
    }
    
    public final char[] readChars(int count)
    {
        return this.reader.readChars(count);
    }
    
    public final byte readByte()
    {
        return this.reader.readByte();
    }
    
    public final byte[] readBytes(int count)
    {
        return this.reader.readBytes(count);
    }
    
    public final byte readSignedByte()
    {
        return this.reader.readSByte();
    }
    
    public final int readInto(byte[] buffer, int offset, int count)
    {
        return this.reader.read(buffer, offset, count);
    }
    
    public final char[] readByteChars(int count)
    {
        char[] result = new char[count];
        for (int i = 0; i < result.length; i++)
        {
            // The & 0xFF keeps each char in the range 0 to 255, so byte 0xE9 becomes U+00E9 rather
            // than U+FFE9.
            result[i] = (char)(this.reader.readByte() & 0xFF);
        }
        return result;
    }
}
