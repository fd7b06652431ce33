package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.PointRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/**
 * Writes a PointRecord's origin after the header, with x first and then y; there are no other
 * fields.
 */
public class LineToRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		PointRecord rec = (PointRecord)record;

		writer.writeInt32(rec.getOrigin().getX());
		writer.writeInt32(rec.getOrigin().getY());

		return true;
	}
}
