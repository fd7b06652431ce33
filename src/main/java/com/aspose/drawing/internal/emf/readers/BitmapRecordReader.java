/*
 * Parses one record body into a PathBitmapRecord. It reads a handle, four unsigned bound values
 * and a path via PolyReader, then reads the remaining bitmap bytes via DibRecordReader, and
 * replaces record[0] with the result.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.PolyReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PathBitmapRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.system.io.Stream;

public class BitmapRecordReader extends HeaderReader
{
	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) {
		// The caller has already consumed the 8-byte record header, so this is the record's start.
		// DibRecordReader receives it together with the record size and the bounds.
		long headerStart = stream.getPosition() - 8;
		PathBitmapRecord r = new PathBitmapRecord(record[0]);
		BinaryStreamReader reader = new BinaryStreamReader(stream);
		r.setHandle(reader.readUInt32());
		r.setLeft(reader.readUInt32());
		r.setTop(reader.readUInt32());
		r.setRight(reader.readUInt32());
		r.setBottom(reader.readUInt32());
		r.setPath(new PolyReader().read(reader));
		r.setBitmapBuffer(new DibRecordReader(headerStart, r.getSize(),
				r.getLeft(), r.getTop(), r.getRight(), r.getBottom(), 0).readRemainder(reader));
		record[0] = r;
		return true;
	}
}
