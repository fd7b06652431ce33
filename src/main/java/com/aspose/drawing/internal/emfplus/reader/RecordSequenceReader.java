package com.aspose.drawing.internal.emfplus.reader;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.metafile2.MetafileRecordCache;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Reads EMF+ records from specified stream.
/// </summary>
public class RecordSequenceReader
{
    private final MetafileRecordCache recordContext;
    private final Stream inputStream;

    public RecordSequenceReader(MetafileRecordCache recordContext, Stream inputStream)
    {
        this.recordContext = recordContext;
        this.inputStream = inputStream;
    }

    /// <summary>
    /// Reads sequence of records from specified stream.
    /// </summary>
    /// <param name="size">Size of metafile in stream.</param>
    /// <returns>Array of read records.</returns>
    public final EmfPlusRecord[] readRecords(long size)
    {
        if ((size & 0xffffffffL) < 12L)
        {
            // Size of record data can't be less than 12 bytes.
            return new EmfPlusRecord[0];
        }

        List<EmfPlusRecord> parsedRecords = new List<EmfPlusRecord>();
        long restSize = size;
        int recordCount = 0;
        do
        {
            EmfPlusRecord record = new EmfPlusRecord(recordContext);

            // Used to check how many bytes were read.
            long startPosition = inputStream.getPosition();

            record.setOffset(inputStream.getPosition());
            RecordParser.parseHeader(record, inputStream);
            RecordParser parser = RecordParserRegistry.getParser(record.getType());

            // The parser may replace the record stored in the array.
            EmfPlusRecord[] records = {record};
            boolean isParsed = parser.parseBody(records, inputStream);
            EmfPlusRecord parsedRecord = records[0];
            if (isParsed)
            {
                recordContext.getRecords().addItem(parsedRecord);
                parsedRecords.addItem(parsedRecord);
            }

            // Used to check how many bytes were read.
            int readBytes = (int) (inputStream.getPosition() - startPosition);

            // Patches stream to position in the end of the record.
            int endOfRecord = parsedRecord.getSize() - readBytes;
            if (endOfRecord > 0)
            {
                inputStream.seek(endOfRecord, 1);
            }
            else if (endOfRecord < 0)
            {
                throw new WmfDataException("Readed more bytes than the record size.");
            }

            recordCount++;
            restSize = (restSize & 0xffffffffL) - (parsedRecord.getSize() & 0xffffffffL) & 0xffffffffL;
        }
        while ((restSize & 0xffffffffL) >= 12L);

        return parsedRecords.toArray(new EmfPlusRecord[0]);
    }
}
