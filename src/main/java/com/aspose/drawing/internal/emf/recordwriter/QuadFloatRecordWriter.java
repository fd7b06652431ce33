package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RationalRectRecord;
import com.aspose.drawing.internal.recordwriting.RecordWriterBase;

/**
 * Writes a RationalRectRecord as the header plus x numerator, x denominator, y numerator and y
 * denominator, in that order.
 */
public class QuadFloatRecordWriter extends RecordWriterBase
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		RationalRectRecord sv = (RationalRectRecord)record;
		writer.write(sv.getXNum());
		writer.write(sv.getXDenom());
		writer.write(sv.getYNum());
		writer.write(sv.getYDenom());
		return true;
	}
}
