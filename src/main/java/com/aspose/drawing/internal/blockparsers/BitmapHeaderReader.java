/*
 * Parses a string-format block into a StringFormatData: first a fixed run of integer and float
 * fields, then trailing tab-stop and character-range data read by ExtraFieldsReader. Every field
 * is read in stream order, so each setter call must stay where it is.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.StringFormatData;
import com.aspose.drawing.internal.emfplus.CharRangeTabStops;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class BitmapHeaderReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final StringFormatData record = new StringFormatData();

        record.setVersion(RecordArrayReader.readIntPayload(reader));
        record.setStringFormatFlags(reader.readUInt32() & 0xFFFFFFFFL);
        // Four bytes are consumed but only the low 16 bits are kept, so 0x00010409 would be stored
        // as 0x0409.
        record.setLanguage((short) reader.readInt32());
        record.setStringAlignment(reader.readInt32() & 0xFFFFFFFFL);
        record.setLineAlign(reader.readUInt32() & 0xFFFFFFFFL);
        record.setDigitSubstitution(reader.readUInt32() & 0xFFFFFFFFL);
        record.setDigitLanguage((short) reader.readInt32());

        record.setFirstTabOffset(reader.readSingle());
        record.setHotkeyPrefix(reader.readInt32());
        record.setLeadingMargin(reader.readSingle());
        record.setTrailingMargin(reader.readSingle());
        record.setTracking(reader.readSingle());
        record.setTrimming(reader.readInt32());
        record.setTabstopCount(reader.readInt32());
        record.setRangeCount(reader.readInt32());

        // ExtraFieldsReader is handed the partly filled record, so every field above, including
        // both counts, is set before the trailing data is read.
        record.setCharRangeTabStops((CharRangeTabStops) new ExtraFieldsReader(record).parse(reader));

        return record;
    }
}
