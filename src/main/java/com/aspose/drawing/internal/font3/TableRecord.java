/*
 * Holds one 16-byte font table directory record — a four-character tag, checksum, offset and
 * length, read and written in that order — plus the table checksum routine.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.encoding2.BinaryWriter;
import com.aspose.drawing.internal.uri.StringFormatter;

public class TableRecord
{
    final static int RECORD_SIZE = 4 * 4;

    String tag;
    int checksum;
    int offset;
    int length;

    public TableRecord(BinaryReader reader)
    {
        this.tag = StringFormatter.fromChars(reader.readAnsiChars(4));
        this.checksum = reader.readInt32();
        this.offset = reader.readInt32();
        this.length = reader.readInt32();
    }

    /**
     * Sums the data as 32-bit words with the first byte most significant, letting int overflow
     * wrap.
     */
    public static int calcChecksum(byte[] table, int offset, int length)
    {
        int sum = 0;
        int index = offset;
        for (int remainingWords = length / 4; remainingWords > 0; --remainingWords)
        {
            int byte0 = ((int) table[index++] & 0xff) << 24;
            int byte1 = ((int) table[index++] & 0xff) << 16;
            int byte2 = ((int) table[index++] & 0xff) << 8;
            int byte3 = (int) table[index++] & 0xff;
            sum += byte0 | byte1 | byte2 | byte3;
        }
        // A tail of one to three bytes is zero-padded into one last word. With length 6, for
        // example, the tail word is byte4 << 24 | byte5 << 16.
        int tail0 = index < offset + length ? ((int) table[index++] & 0xff) << 24 : 0;
        int tail1 = index < offset + length ? ((int) table[index++] & 0xff) << 16 : 0;
        int tail2 = index < offset + length ? ((int) table[index] & 0xff) << 8 : 0;
        int tail3 = 0;
        return sum + (tail0 | tail1 | tail2 | tail3);
    }

    void write(BinaryWriter writer)
    {
        // Each tag character becomes one byte, so the record stays 16 bytes only for a
        // four-character tag.
        for (int i = 0; i < tag.length(); i++)
        {
            writer.writeByte((byte) tag.charAt(i));
        }

        writer.writeInt32(this.checksum);
        writer.writeInt32(this.offset);
        writer.writeInt32(this.length);
    }
}
