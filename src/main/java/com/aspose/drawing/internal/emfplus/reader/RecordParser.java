package com.aspose.drawing.internal.emfplus.reader;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.gdiplus.EmfPlusRecordType;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Defines interface to read EMF+ record content and validate header.
/// </summary>
public abstract class RecordParser
{
    /// <summary>
    /// Parses the record content. The parsed record is stored in the first element of the array.
    /// </summary>
    public abstract boolean parseBody(EmfPlusRecord[] records, Stream stream);

    /// <summary>
    /// Parses common record fields and fill type and size in lpemfRecord.
    /// </summary>
    /// <param name="lpemfRecord">Record that will be filled.</param>
    /// <param name="stream">Stream to read the fields from.</param>
    /// <returns>Value that indicates specified record type is valid.</returns>
    public static boolean parseHeader(EmfPlusRecord lpemfRecord, Stream stream)
    {
        boolean isValid = true;
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        short recordType = (short) reader.readUnsignedShort();
        if (Enum.isDefined(TypeHelper.toType(EmfPlusRecordType.class), recordType))
        {
            lpemfRecord.setType(recordType);
        }
        else
        {
            isValid = false;
        }

        lpemfRecord.setFlags(reader.readShort());
        lpemfRecord.setSize(reader.readInt());
        lpemfRecord.setDataSize(reader.readInt());

        return isValid;
    }
}
