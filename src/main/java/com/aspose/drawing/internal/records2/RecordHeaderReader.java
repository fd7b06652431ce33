/*
 * Base for readers that fill the first Record of an array from stream data; readHeader parses a
 * long size and a 16-bit type and returns false when the type is not a defined WmfRecordType.
 */
package com.aspose.drawing.internal.records2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.gdi3.WmfRecordType;
import com.aspose.drawing.system.io.Stream;

public abstract class RecordHeaderReader
{
	public abstract boolean read(Record[] records, Stream recordData);

	public static boolean readHeader(Record[] records, Stream stream)
	{
		boolean valid = true;
		BinaryStreamReader streamReader = new BinaryStreamReader(stream);

		// the position is taken before any header bytes are read.
		records[0].setEndOffset(stream.getPosition() & 0xFFFFFFFFL);
		long recordSize = streamReader.readLong();
		int type = streamReader.readUInt16();

		// only known record types are stored; unknown ones mark the header as invalid
		if (com.aspose.drawing.system.Enum.isDefined(TypeHelper.toType(WmfRecordType.class), type))
		{
			records[0].setLength(type & 0xFFFF);
		}
		else
		{
			valid = false;
		}

		// the size is stored even when the type was rejected.
		records[0].setOffset(recordSize);
		return valid;
	}
}
