/*
 * Reads a WMF escape record from the stream. It first reads a 16-bit escape function code, checks
 * it against the MetafileEscape values and stores it as the record's minimum. A function-specific
 * reader from EscapeRecordFactory then reads the rest. The record is passed through one-element
 * arrays so each reader can replace it, and target[0] is assigned only when both steps succeed.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.wmf.escape.EscapeRecord;
import com.aspose.drawing.internal.wmf.escape.EscapeRecordFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.io.Stream;

/**
 * Escape command
 * 
 */
public class EscapeRecordReader extends com.aspose.drawing.internal.records2.RecordHeaderReader
{
	/**
	 * Reads the record fields from the stream
	 * @param target The record being read into
	 * @param stream The stream to read from
	 * @return True if the record was read
	 */
	@Override
	public boolean read(com.aspose.drawing.internal.records3.Record[] target, Stream stream)
	{
		com.aspose.drawing.internal.filesystem.BinaryStreamReader reader = new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream);
		com.aspose.drawing.internal.records3.IntPairRecord record = new com.aspose.drawing.internal.records3.IntPairRecord(target[0]);
		int function = reader.readUInt16();

		// An undefined code stops reading before any function-specific reader is looked up.
		if (com.aspose.drawing.system.Enum.isDefined(TypeHelper.classOf(com.aspose.drawing.internal.wmftypes.MetafileEscape.class), function))
		{
			record.setMinimum(function & 0xffff);
		}
		else
		{
			com.aspose.drawing.internal.contracts.Debug.writeLine3("Invalid WmfMetafileEscape for WmfEscapeRecord");
			return false;
		}

		EscapeRecord escapeReader = EscapeRecordFactory.getReader(record.getMinimum());
		// This is a one-element holder so the escape reader can hand back a replacement record.
		com.aspose.drawing.internal.records3.IntPairRecord[] vhRefRecord = {record};

		if (!escapeReader.read(vhRefRecord, reader))
		{
		    // The log message takes the function code from the record the escape reader returned.
		    record = vhRefRecord[0];
	        com.aspose.drawing.internal.contracts.Debug.writeLine3(StringFormatter.join(new String[]
			{
				"Unable to read WmfEscapeRecord; WmfMetafileEscape:",
				EnumExtensions.toString(com.aspose.drawing.internal.wmftypes.MetafileEscape.class, record.getMinimum())
			}));
			return false;
		}
		else
		{
		    record = vhRefRecord[0];
		}

        target[0] = record;
		return true;
	}
}
