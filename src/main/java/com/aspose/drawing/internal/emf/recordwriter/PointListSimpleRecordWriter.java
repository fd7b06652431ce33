/*
 * Writes a PointListSimpleRecord as the shared header followed by a single point, which
 * UnsignedPairWriter encodes.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PointListSimpleRecord;
import com.aspose.drawing.internal.recordwriting.RecordWriterBase;

public class PointListSimpleRecordWriter extends RecordWriterBase
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		PointListSimpleRecord r = (PointListSimpleRecord)record;
		// Only the record's one point is written, and nothing follows it in the body.
		new UnsignedPairWriter().write(writer, r.getPoint());

		return true;
	}
}
