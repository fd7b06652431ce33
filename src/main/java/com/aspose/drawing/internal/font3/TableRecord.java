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

    public static int calcChecksum(byte[] table, int offset, int length)
    {
        int num1 = 0;
        int index = offset;
        for (int num2 = length / 4; num2 > 0; --num2)
        {
            int num3 = ((int) table[index++] & 0xff) << 24;
            int num4 = ((int) table[index++] & 0xff) << 16;
            int num5 = ((int) table[index++] & 0xff) << 8;
            int num6 = (int) table[index++] & 0xff;
            num1 += num3 | num4 | num5 | num6;
        }
        int num7 = index < offset + length ? ((int) table[index++] & 0xff) << 24 : 0;
        int num8 = index < offset + length ? ((int) table[index++] & 0xff) << 16 : 0;
        int num9 = index < offset + length ? ((int) table[index] & 0xff) << 8 : 0;
        int num10 = 0;
        return num1 + (num7 | num8 | num9 | num10);
    }

    void write(BinaryWriter writer)
    {
        for (int i = 0; i < tag.length(); i++)
        {
            writer.writeByte((byte) tag.charAt(i));
        }

        writer.writeInt32(this.checksum);
        writer.writeInt32(this.offset);
        writer.writeInt32(this.length);
    }
}
