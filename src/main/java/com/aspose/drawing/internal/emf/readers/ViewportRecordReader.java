/*
 * Reads a 32-bit blob size, stored as offset3, into an OffsetBlobRecord. When the size is nonzero
 * it also reads that many payload bytes, refusing a size that would run past the record end.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.Exceptions.IO.InvalidDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.OffsetBlobRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class ViewportRecordReader extends HeaderReader {

	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) {
		long recordEnd = stream.getPosition() - 8 + (record[0].getSize() & 0xFFFFFFFFL);
		OffsetBlobRecord o=new OffsetBlobRecord(record[0]);
		BinaryStreamReader reader = new BinaryStreamReader(stream);
		long blobSize = reader.readUInt32();
		o.setOffset3(blobSize);
		// A zero size leaves the payload unset and reads nothing more.
		if ((blobSize & 0xFFFFFFFFL) > 0L)
		{
			o.setPayload(reader.readBytes(checkLength(blobSize & 0xFFFFFFFFL, recordEnd, stream)));
		}
		record[0]=o;
		return true;
	}

	/**
	 * For example, with the record end at 160 and the position at 112, 48 bytes remain, so a size
	 * of 50 throws InvalidDataException.
	 */
	private static int checkLength(long length, long recordEnd, Stream stream) {
		if (length < 0L || length > recordEnd - stream.getPosition()) {
			throw new InvalidDataException();
		}
		return (int) length;
	}
}
