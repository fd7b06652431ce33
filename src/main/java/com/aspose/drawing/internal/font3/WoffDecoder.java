/*
 * Converts a WOFF font stream into a plain sfnt font stream. convert reads the WOFF header and
 * table directory and sorts the entries by tag. It then places the tables at 4-byte-aligned
 * offsets after a 12-byte header and 16-byte directory records, and writes that header and
 * directory. Finally it copies each table, inflating it when its original length exceeds its
 * stored length. The input must be seekable, since each table is read by seeking to its WOFF
 * offset.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.compression.DeflateStream;
import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.encoding2.BitUtils;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.uri.UInt32Helper;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.Comparator;

public final class WoffDecoder
{
    private static int align4(int value)
    {
        // Rounds up to a multiple of four: 5 becomes 8, and 8 stays 8.
        return value + 3 & 0xfffffffc;
    }

    private static int floorLog2(int value)
    {
        int index = 0;
        // Counts the powers of two not above the value and returns one less: 10 gives 3, and 0
        // gives -1.
        while (MathUtil.pow(2.0D, index) <= value)
        {
            index++;
        }

        return index - 1;
    }

    public static void convert(Stream input, Stream output)
    {
        BinaryReader reader = new BinaryReader(input);
        BinaryWriter writer = new BinaryWriter(output);

        WoffHeader header = new WoffHeader();
        header.read(reader);

        TableDirectoryEntry[] entries = new TableDirectoryEntry[header.numTables & 0xffff];
        for (int i = 0; i < entries.length; i++)
        {
            TableDirectoryEntry entry = new TableDirectoryEntry();
            entry.read(reader);
            entries[i] = entry;
        }

        // Entries are sorted before offsets are assigned, so both the directory and the table data
        // follow ascending tag order.
        SystemArray.sort(SystemArray.setValueAt((Object) entries), new TableTagComparator());

        int dataOffset = 12 + (header.numTables & 0xffff) * 16;
        for (TableDirectoryEntry entry : entries)
        {
            int aligned = align4(dataOffset);
            entry.outputOffset = aligned;
            // The next table starts after this one's uncompressed length; origLength is treated as
            // unsigned.
            dataOffset = (int) (aligned + (entry.origLength & 0xffffffffL));
        }

        // Each header and directory field passes through the BitUtils reverse helpers before
        // writing, matching the big-endian byte order that sfnt fields use.
        writer.write(BitUtils.reverseUInt32(header.flavor));
        int numTables = header.numTables;
        writer.write(BitUtils.reverseUInt16(numTables));
        int logTables = floorLog2(numTables & 0xffff);
        // These are the binary-search fields of the sfnt header. With 10 tables, logTables is 3,
        // searchRange is 128, and the range shift is 10 × 16 − 128 = 32.
        int searchRange = (1 << (logTables & 0xffff)) * 16;
        writer.write(BitUtils.reverseUInt16(searchRange));
        writer.write(BitUtils.reverseUInt16(logTables));
        writer.write(BitUtils.reverseUInt16((numTables & 0xffff) * 16 - (searchRange & 0xffff)));

        for (TableDirectoryEntry entry : entries)
        {
            writer.write(BitUtils.reverseUInt32(entry.tag));
            writer.write(BitUtils.reverseUInt32(entry.checksum));
            writer.write(BitUtils.reverseUInt32(entry.outputOffset));
            writer.write(BitUtils.reverseUInt32(entry.origLength));
        }

        for (TableDirectoryEntry entry : entries)
        {
            // Offsets count from the start of the output, so this assumes the output begins at
            // position 0. The zero bytes fill the gap left by alignment.
            int padding = (int) ((entry.outputOffset & 0xffffffffL) - writer.getStream().getPosition());
            if (padding > 0)
            {
                writer.write(new byte[padding]);
            }

            writer.write(readTableData(reader, entry));
        }

        output.flush();
    }

    private static byte[] readTableData(BinaryReader reader, TableDirectoryEntry entry)
    {
        reader.getStream().seek(entry.offset & 0xffffffffL, 0);

        byte[] compressed = reader.readBytes((int) (entry.compLength & 0xffffffffL));
        // Tables whose original length is not larger than their stored length are taken as stored,
        // uncompressed.
        if ((entry.origLength & 0xffffffffL) > (entry.compLength & 0xffffffffL))
        {
            DeflateStream inflater = new DeflateStream(new MemoryStream(compressed), 1);
            byte[] output = new byte[(int) (entry.origLength & 0xffffffffL)];
            int total = 0;
            // Reads until the buffer is full or the stream returns nothing; any unfilled tail
            // stays zero.
            while (total < output.length)
            {
                int count = inflater.read(output, total, output.length - total);
                if (count <= 0)
                {
                    break;
                }

                total += count;
            }
            return output;
        }

        return compressed;
    }

    private static class WoffHeader
    {
        private long signature;
        private long flavor;
        private int numTables;

        private void read(BinaryReader reader)
        {
            this.signature = reader.readUInt32();
            // Rejects input whose first field is not the WOFF signature constant.
            if ((this.signature & 0xffffffffL) != 0x774F4646L)
            {
                throw new UnsupportedOperationException("Unsupported woff signature version.");
            }

            this.flavor = reader.readUInt32();
            // The fields that are not kept are read only to move past the 44-byte WOFF header to
            // the table directory.
            reader.readUInt32();
            this.numTables = reader.readUInt16();
            reader.readUInt16();
            reader.readUInt32();
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt32();
            reader.readUInt32();
            reader.readUInt32();
            reader.readUInt32();
            reader.readUInt32();
        }
    }

    private static class TableTagComparator implements Comparator
    {
        public int compareTags(TableDirectoryEntry left, TableDirectoryEntry right)
        {
            // Tags are compared as unsigned 32-bit values.
            return UInt32Helper.compare(left.tag, right.tag);
        }

        @Override
        public int compare(Object left, Object right)
        {
            TableDirectoryEntry leftEntry = (TableDirectoryEntry) left;
            TableDirectoryEntry rightEntry = (TableDirectoryEntry) right;
            return compareTags(leftEntry, rightEntry);
        }
    }

    private static class TableDirectoryEntry
    {
        private long tag;
        private long offset;
        private long compLength;
        private long origLength;
        private long checksum;
        private long outputOffset;

        private void read(BinaryReader reader)
        {
            this.tag = reader.readUInt32();
            this.offset = reader.readUInt32();
            this.compLength = reader.readUInt32();
            this.origLength = reader.readUInt32();
            this.checksum = reader.readUInt32();
        }
    }

    private WoffDecoder()
    {
    }
}
