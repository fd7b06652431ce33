/*
 * Writes the entries as 32-bit points through writeIntPoints, unlike the short-point writers in
 * this package.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.PolyPointsRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;

/**
 * Writes a PolyPointsRecord as the header, then the bounds, the entry count, and then the entries.
 */
public class PolyBezierRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		PolyPointsRecord r = (PolyPointsRecord)record;
		new QuadShortWriter().write(writer, r.getBounds());

		writer.writeUInt32(r.getCount() & 0xFFFFFFFFL);
		// With a count of 0, only the count is written and getPoints is never read. Any other
		// value, including a negative int that masks to a large unsigned number, writes the whole
		// array, and its length is not compared with the count.
		if ((r.getCount() & 0xFFFFFFFFL) > 0)
		{
			RecordArrayWriter.writeIntPoints(writer, r.getPoints());
		}

		return true;
	}
}
