/*
 * Turns path records into bytes and back using a fixed size of 26 bytes per record, with record i
 * at offset i × 26. Serialising joins each record's bytes in list order. Deserialising cuts the
 * buffer into 26-byte pieces and builds one record from each through PathRecordFactory.
 */
package com.aspose.drawing.internal.pathresource2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.pathresource.PathRecord;
import com.aspose.drawing.internal.pathresource.PathRecordFactory;
import com.aspose.drawing.system.collections.Generic.List;

public final class RecordSerializer
{
    private RecordSerializer()
    {
    }

    public static byte[] serialize(List<PathRecord> records)
    {
        if (records == null)
        {
            throw new ArgumentNullException("records");
        }
        // Three records need a buffer of 78 bytes.
        byte[] bytes = new byte[records.size() * RECORD_SIZE];
        for (int i = 0; i < records.size(); i++)
        {
            writeRecord(records.get_Item(i), bytes, i
                                                        * RECORD_SIZE);
        }
        return bytes;
    }

    public static List<PathRecord> deserialize(byte[] bytes)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }
        List<PathRecord> list = new List<PathRecord>();
        // Integer division drops a partial record at the end, so 60 bytes gives two records and
        // the last 8 bytes are ignored.
        int count = bytes.length / RECORD_SIZE;
        for (int i = 0; i < count; i++)
        {
            list.addItem(readRecord(bytes, i * RECORD_SIZE));
        }
        return list;
    }

    private static void writeRecord(PathRecord record, byte[] bytes, int offset)
    {
        byte[] recordBytes = record.toBytes();
        // Exactly 26 bytes are copied from the start of the record's own bytes.
        System.arraycopy(recordBytes, 0, bytes, offset, RECORD_SIZE);
    }

    private static PathRecord readRecord(byte[] bytes, int offset)
    {
        // A new factory is made for each record, so records share no factory state.
        PathRecordFactory recordFactory = new PathRecordFactory();
        byte[] recordBytes = new byte[RECORD_SIZE];
        System.arraycopy(bytes, offset, recordBytes, 0, RECORD_SIZE);
        return recordFactory.create(recordBytes);
    }

    private static final int RECORD_SIZE = 26;
}
