package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PointRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/**
 * Writes a PointRecord as the header, then its single point through UnsignedPairWriter,
 * and nothing after it.
 */
public class MoveToExRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		PointRecord r = (PointRecord)record;
		new UnsignedPairWriter().write(writer, r.getOrigin());

		return true;
	}
}
