/*
 * Writes a record's header followed by two values, the X and then the Y of the brush record's
 * origin.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.BrushRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.recordwriting.RecordWriterBase;

public class PairOfPointsRecordWriter extends RecordWriterBase
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// The header is already written before this cast, so a record that is not a BrushRecord
		// throws ClassCastException after bytes have reached the writer.
		BrushRecord rec = (BrushRecord)record;

		writer.write(rec.getOrigin().getX());
		writer.write(rec.getOrigin().getY());

		return true;
	}
}
