/*
 * Writes the header, then the record's getXform value through ViewportRecordWriter. The record is
 * cast to WorldTransformRecord.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.WorldTransformRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization6.ViewportRecordWriter;

public class SetColorAdjustmentRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// Throws ClassCastException if the record is not a WorldTransformRecord, and does so after
		// the header has been written.
		WorldTransformRecord r = (WorldTransformRecord)record;
		// The bytes of the transform are decided entirely by ViewportRecordWriter.
		new ViewportRecordWriter().write(writer, r.getXform());

		return true;
	}
}
