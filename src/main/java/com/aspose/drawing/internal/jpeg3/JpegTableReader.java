package com.aspose.drawing.internal.jpeg3;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.JpegBitReader;
import com.aspose.drawing.internal.jpeg2.QuantizationTable;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Reads the shared Huffman and quantization tables of an abbreviated JPEG table stream, such as
 * the one a TIFF file keeps in its JPEGTables tag: SOI, any number of DHT and DQT segments, EOI.
 */
public final class JpegTableReader
{
    private static final byte DHT = (byte) 0xC4;
    private static final byte DQT = (byte) 0xDB;
    private static final byte SOI = (byte) 0xD8;
    private static final byte EOI = (byte) 0xD9;
    private static final byte NOT_A_MARKER = 1;

    private JpegTableReader()
    {
    }

    /**
     * Collects the tables of every DHT segment, in stream order.
     */
    public static HuffmanTable[] readHuffmanTables(OffsetStream stream)
    {
        List<HuffmanTable> tables = new List<HuffmanTable>();
        JpegBitReader reader = new JpegBitReader(stream);
        for (byte marker = reader.readMarker(); marker != EOI && marker != NOT_A_MARKER; marker = reader.readMarker())
        {
            if (marker == DHT)
            {
                for (HuffmanTable table : HuffmanTable.readTables(reader))
                {
                    tables.addItem(table);
                }
            }
            else
            {
                skipSegment(reader, marker);
            }
        }

        return tables.toArray(new HuffmanTable[0]);
    }

    /**
     * Collects the tables of every DQT segment, in stream order.
     */
    public static QuantizationTable[] readQuantizationTables(OffsetStream stream)
    {
        List<QuantizationTable> tables = new List<QuantizationTable>();
        JpegBitReader reader = new JpegBitReader(stream);
        for (byte marker = reader.readMarker(); marker != EOI && marker != NOT_A_MARKER; marker = reader.readMarker())
        {
            if (marker == DQT)
            {
                for (QuantizationTable table : QuantizationTable.readTables(reader))
                {
                    tables.addItem(table);
                }
            }
            else
            {
                skipSegment(reader, marker);
            }
        }

        return tables.toArray(new QuantizationTable[0]);
    }

    private static void skipSegment(JpegBitReader reader, byte marker)
    {
        // SOI and the restart markers stand alone; every other segment starts with its length.
        if (marker != SOI && (marker & 0xF8) != 0xD0)
        {
            int[] length = new int[] { 0 };
            reader.readShort(length);
            reader.skipBytes(length[0] - 2);
        }
    }
}
