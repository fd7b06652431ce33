/*
 * Reads a style, a byte count kept in the handle field, and that many data bytes into a
 * DataRecord, refusing a count that would run past the record end.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.Exceptions.IO.InvalidDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.DataRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class FontRecordReader extends HeaderReader {

	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) {
		// For example, a header at 100 with size 40 gives recordEnd 140; after the two 32-bit
		// fields the position is 116, so at most 24 data bytes may follow.
		long recordEnd = stream.getPosition() - 8 + (record[0].getSize() & 0xFFFFFFFFL);
		DataRecord d = new DataRecord(record[0]);
		BinaryStreamReader reader = new BinaryStreamReader(stream);
		// Only the low 16 bits of the first value are kept as the style.
		d.setStyle((int) (reader.readUInt32() & 0xFFFFL));
		d.setHandle(reader.readUInt32());
		d.setData(reader.readBytes(checkLength(d.getHandle() & 0xFFFFFFFFL, recordEnd, stream)));
		record[0] = d;
		return true;
	}

	private static int checkLength(long length, long recordEnd, Stream stream) {
		if (length < 0L || length > recordEnd - stream.getPosition()) {
			throw new InvalidDataException();
		}
		return (int) length;
	}
}
